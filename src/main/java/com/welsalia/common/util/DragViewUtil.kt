/*
 * Makes a view draggable by moving its translation with the finger, telling a quick still tap from
 * a drag, and keeps the last dragged translation in shared preferences under one fixed key pair,
 * so getPositionSp returns the same point whichever view was dragged. The listener's state lives
 * in locals captured by the lambda, one set per registered view; applying the saved position again
 * is left to callers.
 */
package com.welsalia.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.welsalia.common.common.AhzySpHelper

/**
 * Lets a floating view be dragged; where it was left is kept, for every such view alike.
 */
object DragViewUtil {

    private const val SP_DRAG_VIEW_X = "sp_drag_view_x"
    private const val SP_DRAG_VIEW_Y = "sp_drag_view_y"

    /**
     * A touch shorter than [clickTimeMillis] that hardly moved is a click; any other moves the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun registerDragAction(view: View, clickTimeMillis: Long) {
        var downX = 0f
        var downY = 0f
        var downTime = 0L
        var moved = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps the finger's offset from the current translation, so the grab point
                    // stays under the finger: rawX 300 with translationX 100 gives downX 200.
                    downX = event.rawX - v.translationX
                    downY = event.rawY - v.translationY
                    downTime = System.currentTimeMillis()
                    moved = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = event.rawX - downX
                    val y = event.rawY - downY
                    // Nothing moves until the finger goes more than 10 px on either axis; after
                    // that every step follows, however small.
                    if (moved || Math.abs(x - v.translationX) > 10 || Math.abs(y - v.translationY) > 10) {
                        moved = true
                        v.translationX = x
                        v.translationY = y
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (!moved && System.currentTimeMillis() - downTime < clickTimeMillis) {
                        v.performClick()
                    } else if (moved) {
                        savePositionSp(v.context, v.translationX, v.translationY)
                    }
                }
            }
            // Returning true consumes DOWN, so MOVE and UP keep arriving; a click happens only
            // through performClick.
            true
        }
    }

    fun getPositionSp(context: Context): PointF {
        val sp = AhzySpHelper.getSp(context)
        return PointF(sp.getFloat(SP_DRAG_VIEW_X, 0f), sp.getFloat(SP_DRAG_VIEW_Y, 0f))
    }

    private fun savePositionSp(context: Context, x: Float, y: Float) {
        AhzySpHelper.getSp(context).edit().putFloat(SP_DRAG_VIEW_X, x).putFloat(SP_DRAG_VIEW_Y, y).apply()
    }
}
