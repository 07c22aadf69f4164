/*
 * Builds a DialogFragment around a data-binding layout from settings that the setters keep in
 * plain fields, so every setter must run before show. The fragment lifecycle then applies them in
 * turn. onCreate drops an instance that has no layout. onCreateDialog sets the cancel rules, a
 * transparent background and the animations. onCreateView inflates the binding, and onViewCreated
 * hands it to the action and adds the press animations. onStart places and sizes the window.
 * bindDialog and bottomDialog create and configure an instance in one block.
 */
package com.rainy.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog showing a data-binding layout: set it up with the setters, then [show] it. The action
 * gets the binding and the dialog once the view is made.
 */
class CommonBindDialog<T : ViewDataBinding> : DialogFragment() {

    /**
     * Zero means unset; onCreate and onCreateView then treat the dialog as having nothing to show.
     */
    @LayoutRes
    private var mLayoutId = 0
    /**
     * Called from onViewCreated each time a view is made, with the inflated binding and the
     * fragment's dialog.
     */
    private var mAction: ((binding: T, dialog: Dialog?) -> Unit)? = null
    /**
     * Held from onCreateView until onDestroyView so onViewCreated can pass it on; null outside
     * that span.
     */
    private var mBinding: T? = null
    private var mCanceledOnTouchOutside = true
    /**
     * When false, the key listener set in onCreateDialog consumes the back key.
     */
    private var mCanceledOnBackPressed = true
    private var mGravity = Gravity.CENTER
    @StyleRes
    private var mWindowAnimations = 0
    private var mButtonAnimation = false
    /**
     * Zero or less leaves the width at WRAP_CONTENT in onStart; for example, 0.8 on a screen 1080
     * px wide gives 864 px.
     */
    private var mWidthScale = 0f
    private var mHeightScale = 0f
    private var mAlpha = 1f
    /**
     * Null leaves the window's dim amount as it is.
     */
    private var mDimAmount: Float? = null

    fun setLayout(@LayoutRes layoutId: Int) {
        mLayoutId = layoutId
    }

    fun setAction(action: (binding: T, dialog: Dialog?) -> Unit) {
        mAction = action
    }

    fun action(action: (binding: T, dialog: Dialog?) -> Unit) {
        setAction(action)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        mCanceledOnTouchOutside = cancel
    }

    fun setCanceledOnBackPressed(cancel: Boolean) {
        mCanceledOnBackPressed = cancel
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    fun setWindowAnimations(@StyleRes windowAnimations: Int) {
        mWindowAnimations = windowAnimations
    }

    /**
     * Clickable views of the layout shrink a little while pressed.
     */
    fun setButtonAnimation() {
        mButtonAnimation = true
    }

    /**
     * @param scale part of the screen width the dialog takes; unset, it wraps its content
     */
    fun setWidthScale(scale: Float) {
        mWidthScale = scale
    }

    /**
     * @param scale part of the screen height the dialog takes; unset, it wraps its content
     */
    fun setHeightScale(scale: Float) {
        mHeightScale = scale
    }

    fun setAlpha(alpha: Float) {
        mAlpha = alpha
    }

    /**
     * @param dimAmount how dark the screen behind gets, from 0 to 1
     */
    fun setDimAmount(dimAmount: Float) {
        mDimAmount = dimAmount
    }

    fun show(activity: FragmentActivity) {
        // Every instance is added under the same fixed tag.
        show(activity.supportFragmentManager, TAG)
    }

    /**
     * Uses the child fragment manager, so the dialog is tied to that fragment rather than to its
     * activity.
     */
    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, so the inflated layout is the whole dialog content.
        setStyle(STYLE_NO_TITLE, 0)
        // Recreated by the system, the dialog has lost its layout and action: it closes unseen.
        if (mLayoutId == 0) {
            // Turning off showsDialog keeps the fragment from building a window for a view it will
            // never have.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
        // Returning true consumes the event. With back cancelling disabled, both the press and the
        // release of the back key are swallowed; other keys, and back when it is allowed, fall
        // through to the default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && !mCanceledOnBackPressed
        }
        dialog.window?.apply {
            // A transparent window background leaves only the layout's own shape and colour
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (mWindowAnimations != 0) {
                setWindowAnimations(mWindowAnimations)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no view returned, onViewCreated is not called.
        if (mLayoutId == 0) {
            return null
        }
        val binding = DataBindingUtil.inflate<T>(inflater, mLayoutId, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // The action runs before the press animations are added, so click listeners it sets are
        // found by animateButtons.
        mAction?.invoke(binding, dialog)
        if (mButtonAnimation) {
            animateButtons(binding.root)
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window there is nothing to place or size.
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        val params = window.attributes
        params.gravity = mGravity
        params.width = if (mWidthScale > 0) (metrics.widthPixels * mWidthScale).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
        params.height = if (mHeightScale > 0) (metrics.heightPixels * mHeightScale).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
        params.alpha = mAlpha
        window.attributes = params
        mDimAmount?.let { window.setDimAmount(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view tree is not held after the view is gone.
        mBinding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun animateButtons(view: View) {
        // Only views that have a click listener at this point get the press effect; the whole tree
        // is walked, so nested buttons are found too.
        if (view.hasOnClickListeners()) {
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    // The view shrinks to 90% over 100 ms when pressed and grows back on release
                    // or cancel.
                    MotionEvent.ACTION_DOWN -> v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(PRESS_DURATION).start()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_DURATION).start()
                }
                // Returning false leaves the event to the view, so its click still fires.
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                animateButtons(view.getChildAt(i))
            }
        }
    }

    companion object {
        private const val TAG = "CommonBindDialog"
        private const val PRESSED_SCALE = 0.9f
        private const val PRESS_DURATION = 100L
    }
}

/**
 * Creates a dialog and applies block to it; call show on the result afterwards.
 */
fun <T : ViewDataBinding> bindDialog(block: CommonBindDialog<T>.() -> Unit): CommonBindDialog<T> {
    return CommonBindDialog<T>().apply(block)
}

/**
 * A [bindDialog] at the bottom of the screen.
 */
fun <T : ViewDataBinding> bottomDialog(block: CommonBindDialog<T>.() -> Unit): CommonBindDialog<T> {
    // Gravity is set before the block runs, so the block can still change it.
    return CommonBindDialog<T>().apply {
        setGravity(Gravity.BOTTOM)
        block()
    }
}
