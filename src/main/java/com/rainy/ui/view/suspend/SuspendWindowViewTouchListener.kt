/*
 * Drags an overlay window by adding each raw-screen touch step to the x and y of its LayoutParams
 * and applying them with updateViewLayout, optionally reporting each step to actionMove.
 */
package com.rainy.ui.view.suspend

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

class SuspendWindowViewTouchListener(
    private val wl: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val actionMove: ((x: Int, y: Int) -> Unit)? = null
) :
    View.OnTouchListener {
    private var x = 0
    private var y = 0
    /**
     * isDown shows that the current drag has a base point; ACTION_UP clears it, so the next move
     * rebases.
     */
    private var isDown = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_UP -> {
                isDown = false
            }
            MotionEvent.ACTION_DOWN -> {
                x = motionEvent.rawX.toInt()
                y = motionEvent.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDown) {
                    x = motionEvent.rawX.toInt()
                    y = motionEvent.rawY.toInt()
                    isDown = true
                }
                val nowX = motionEvent.rawX.toInt()
                val nowY = motionEvent.rawY.toInt()
                // Example: rawX going from 300 to 312 gives movedX 12, and wl.x moves from 50 to
                // 62.
                val movedX = nowX - x
                val movedY = nowY - y
                actionMove?.invoke(movedX, movedY)
                x = nowX
                y = nowY
                wl.x += movedX
                wl.y += movedY
                windowManager.updateViewLayout(view, wl)
            }
        }
        // Returning false leaves the events unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

}
