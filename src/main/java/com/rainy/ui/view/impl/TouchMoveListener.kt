/*
 * Drags a view with the finger while keeping it on screen. onTouch stores the touch point on
 * ACTION_DOWN. On each ACTION_MOVE it passes the offset from that point to moveX and moveY, which
 * move customView when one is set and the touched view otherwise, by setting its translation. The
 * screen size is read once, from the app's display metrics, when the listener is created.
 */
package com.rainy.ui.view.impl

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.rainy.utils.Utils

class TouchMoveListener(var customView: View? = null) : View.OnTouchListener {
    private var resources: Resources = Utils.getApp().resources

    //屏幕尺寸
    private val dm: DisplayMetrics = resources.displayMetrics
    private val screenWidth = dm.widthPixels
    private val screenHeight = dm.heightPixels

    private var lastX = 0
    private var lastY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = touchX
                lastY = touchY
            }
            MotionEvent.ACTION_MOVE -> {
                // Offsets are measured from the down point in the touched view's own coordinates.
                val x = touchX - lastX
                val y = touchY - lastY

                val target = customView ?: view
                moveX(target, x)
                moveY(target, y)
            }
        }
        // Returning true consumes every event, so this listener keeps receiving the rest of the
        // gesture.
        return true
    }


    private fun moveY(view: View, offsetY: Int) {
        view.run {
            //下  上边界
            //只要移动总距离后，有顶出界就阻止继续移动此方向
            if (y + height <= screenHeight) {
                if (y >= 0) {
                    // y already includes translationY, so y + offsetY - top is the new translation;
                    // with top 100, y 150 and offsetY 20 it becomes 70.
                    translationY = (y + offsetY - top)
                } else if (offsetY > 0) {
                    translationY = (y + offsetY - top)
                }
            } else {
                // When the view's bottom is already below the screen, only upward moves (negative
                // offset) are applied, so it can be pulled back but not pushed further out.
                if (offsetY < 0) {
                    translationY = (y + offsetY - top)
                }
            }
        }
    }

    private fun moveX(view: View, offsetX: Int) {
        view.run {
            // The rules match moveY: inside the right edge it moves freely while x >= 0, or only
            // rightward once past the left edge; past the right edge it moves only leftward.
            if (x + width <= screenWidth) {
                if (x >= 0) {
                    translationX = (x + offsetX - left)

                } else if (offsetX > 0) {
                    translationX = (x + offsetX - left)
                }

            } else {
                if (offsetX < 0) {
                    translationX = (x + offsetX - left)

                }
            }
        }
    }


}
