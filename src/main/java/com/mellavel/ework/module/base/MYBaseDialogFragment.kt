/*
 * Base dialog fragment whose subclasses supply initView and may override the two cancel switches.
 * onCreateDialog builds a dialog with no window background and applies those switches.
 * onCreateView then inflates the binding through invokeInflate and calls initView, so views are
 * ready inside initView. The class is also a MainScope coroutine scope that is cancelled in
 * onDetach, so coroutines launched from it stop when the fragment leaves its host.
 */
package com.mellavel.ework.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(),
    CoroutineScope by MainScope() {

    companion object {

        /**
         * Builds the dialog through the manager's FragmentFactory, which needs a public
         * no-argument constructor, and shows it under the class name as its tag. Because the
         * parameter is Class<DialogFragment>, a subclass's class must be cast before it is passed.
         */
        fun show(fragmentManager: FragmentManager, clazz: Class<DialogFragment>) {
            (fragmentManager.fragmentFactory.instantiate(
                clazz.classLoader,
                clazz.name
            ) as DialogFragment)
                .show(fragmentManager.beginTransaction(), clazz.name)
        }

    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        // Clearing both backgrounds removes the theme's default window frame, leaving only the
        // inflated layout visible.
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.background = null
        // 设置是否可以取消
        dialog.setCancelable(cancelable())
        // 设置外部是否可以取消
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside())
        // Returning true consumes every key, Back included, whenever canceledOnTouchOutside is
        // false. With the defaults, Back therefore never dismisses the dialog, because Back
        // handling follows canceledOnTouchOutside and not cancelable.
        dialog.setOnKeyListener { _, _, _ ->
            return@setOnKeyListener !canceledOnTouchOutside()
        }

        return dialog
    }

    /**
     * Never called in this class; a subclass passes its dialog here to go fullscreen and hide the
     * status and navigation bars in sticky immersive mode.
     */
    fun initSystemUI(dialog: Dialog){
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window!!.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    /**
     * @return 控制是否可以取消弹窗
     */
    open fun cancelable(): Boolean {
        // Default false, so unless a subclass overrides it the dialog ignores cancel requests.
        return false
    }

    /**
     * @return 是否关闭点击外部取消弹窗
     */
    open fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens before initView so subclasses can reach their views through
        // mViewBinding there.
        mViewBinding = invokeInflate<VB>(this, inflater, container)
        initView()

        return mViewBinding.root
    }

    /**
     * 初始化
     */
    abstract fun initView()

    override fun onDetach() {
        super.onDetach()
        // Cancels the MainScope job; if the instance is attached again, coroutines it launches
        // never run because the scope stays cancelled.
        cancel()
    }


}
