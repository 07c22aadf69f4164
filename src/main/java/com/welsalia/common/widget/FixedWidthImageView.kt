/*
 * Measures an image view so its height follows its width and the drawable's proportions.
 */
package com.welsalia.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Takes the width it is given and the height that keeps the image's proportions.
 */
class FixedWidthImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        // Without a drawable or a positive width the ratio is undefined, so normal measuring
        // applies.
        if (drawable == null || drawable.intrinsicWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer math: width 1080 with a 400×300 drawable gives 1080*300/400 = 810; the height
        // spec is ignored.
        setMeasuredDimension(width, width * drawable.intrinsicHeight / drawable.intrinsicWidth)
    }
}
