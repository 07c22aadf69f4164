// Stand-in for pager2banner's com.to.aboomy.pager2banner.Banner, which no served registry has: a
// ViewPager2 with an IndicatorView over its bottom edge that follows the current page. Only what the
// app calls is here (no looping, no auto turning).
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Two paths keep the indicator in step with the pager: the page-selected callback moves its
 * current position, and an observer on the adapter recounts pages on a full change, an insert or a
 * remove. Replacing the indicator removes the old view first, and replacing the adapter
 * unregisters the observer from the old one first; until an indicator is set, updates do nothing.
 */
public class Banner extends FrameLayout {

    private final ViewPager2 mViewPager2;
    private IndicatorView mIndicator;
    private RecyclerView.Adapter<?> mAdapter;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager2 = new ViewPager2(context);
        addView(mViewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setCurrentPosition(position);
                }
            }
        });
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    /**
     * Shows [indicator] at the bottom centre of the banner, in place of an earlier one.
     */
    public Banner setIndicator(@NonNull IndicatorView indicator) {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicator, params);
        updateIndicator();
        return this;
    }

    public Banner setAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mDataObserver);
        mViewPager2.setAdapter(adapter);
        updateIndicator();
        return this;
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.setPageCount(mAdapter == null ? 0 : mAdapter.getItemCount());
            mIndicator.setCurrentPosition(mViewPager2.getCurrentItem());
        }
    }
}
