package com.rainy.databinding.view

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DrawableRes
import com.rainy.ktx.dp2px
import kotlin.jvm.JvmStatic

/**
 * View adapters the data binding classes call; radii are in dp.
 */
object ViewBindingAdapter {

    private const val DEFAULT_CLICK_INTERVAL = 500L

    /**
     * Clips the view, background and content, to a rectangle with rounded corners.
     */
    @JvmStatic
    fun radius(view: View, radius: Float) {
        val radiusPx = radius.dp2px()
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Replaces the background with [color] and the four corner radii, clockwise from the top left.
     */
    @JvmStatic
    fun radiusAll(view: View, color: String, leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) {
        val lt = leftTop.dp2px()
        val rt = rightTop.dp2px()
        val rb = rightBottom.dp2px()
        val lb = leftBottom.dp2px()
        view.background = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        }
    }

    /**
     * Clicks within [interval] ms (500 when null) of the last one passed on are dropped.
     */
    @JvmStatic
    fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        val intervalMillis = interval ?: DEFAULT_CLICK_INTERVAL
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= intervalMillis) {
                lastClickTime = now
                listener.onClick(it)
            }
        }
    }

    @JvmStatic
    fun setBgRes(view: View, @DrawableRes res: Int) {
        view.setBackgroundResource(res)
    }
}
