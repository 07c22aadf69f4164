// Stand-in for pager2banner's com.to.aboomy.pager2banner.IndicatorView, which no served registry
// has: a row of dots, one per page, the current one drawn wider in its own colour. Only what the app
// and the Banner stand-in call is here.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws one rounded bar per page, from the left padding and vertically centred, each 2×radius wide
 * (the current one times the selected ratio) with spacing between. onMeasure asks for exactly that
 * row's width, and a height of one dot plus a spacing above and below, where radius and spacing
 * are 3 and 6 dp.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;
    private final float mSpacing;
    private int mIndicatorColor = Color.GRAY;
    private int mSelectorColor = Color.WHITE;
    private float mSelectedRatio = 1f;
    private int mPageCount;
    private int mCurrentPosition;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectorColor = color;
        invalidate();
        return this;
    }

    /**
     * @param ratio the width of the current dot against that of the others
     */
    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        mSelectedRatio = ratio;
        requestLayout();
        return this;
    }

    void setPageCount(int pageCount) {
        mPageCount = pageCount;
        requestLayout();
        invalidate();
    }

    void setCurrentPosition(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    private float selectedWidth() {
        return 2 * mRadius * mSelectedRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (mPageCount > 0) {
            width = (int) Math.ceil(selectedWidth() + (mPageCount - 1) * 2 * mRadius + (mPageCount - 1) * mSpacing
                    + getPaddingLeft() + getPaddingRight());
        }
        int height = (int) Math.ceil(2 * mRadius + getPaddingTop() + getPaddingBottom() + 2 * mSpacing);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = (getHeight() - 2 * mRadius) / 2f;
        for (int i = 0; i < mPageCount; i++) {
            boolean selected = i == mCurrentPosition;
            float width = selected ? selectedWidth() : 2 * mRadius;
            mPaint.setColor(selected ? mSelectorColor : mIndicatorColor);
            mRect.set(left, top, left + width, top + 2 * mRadius);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
            left += width + mSpacing;
        }
    }
}
