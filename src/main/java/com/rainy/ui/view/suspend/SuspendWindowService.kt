/*
 * Shows a floating overlay window while SuspendWindowVM's show flag is true and removes it when
 * the flag turns false. onStartCommand starts observing the flag. On a true value, showWindow
 * inflates the subclass layout from getLayoutId, wraps it in a SuspendFrameLayout, and adds a drag
 * listener if isCanMove allows it. It then adds the window to the WindowManager and calls
 * viewCreate. The isShow flag prevents adding or removing the window twice, and onDestroy removes
 * a window that is still shown.
 */
package com.rainy.ui.view.suspend

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleService
import com.rainy.ui.view.suspend.impl.SuspendImpl
import com.rainy.ui.view.suspend.view.SuspendFrameLayout

/**
 * 悬浮窗Service
 *
 * Description: 1，自动监听初始化视图
 * 2，默认开启setOnTouchListener监听，修改{isCanMove}可关闭
 * 3，关闭自动根据悬浮窗显示标记SuspendWindowVM.isShowSuspendWindow()
 * 4，自动设置具备生命周期binding.lifecycleOwner
 */
abstract class SuspendWindowService<T : ViewDataBinding> : LifecycleService(), SuspendImpl<T> {
    /**
     * isShow is true only while frameLayout is attached; windowManager is lateinit and assigned
     * only in showWindow, so removeView must run only when this is true.
     */
    private var isShow = false
    private lateinit var windowManager: WindowManager
    private var frameLayout: SuspendFrameLayout? = null
    lateinit var binding: T
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        initObserve()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        if (isShow) {
            isShow = false
            windowManager.removeView(frameLayout)
        }
        super.onDestroy()
    }

    override fun getWindowManager(): WindowManager {
        return getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private fun initObserve() {
        //监听悬浮窗是否显示
        SuspendWindowVM.isShowSuspendWindow().observe(this) {
            if (it) {
                if (!isShow) {
                    isShow = true
                    showWindow()
                }
            } else {
                if (isShow) {
                    isShow = false
                    windowManager.removeView(frameLayout)
                }
            }

        }

    }


    override fun getWindowsLayoutParams(): WindowManager.LayoutParams {
        val wl = WindowManager.LayoutParams()
        // The overlay type is TYPE_APPLICATION_OVERLAY on API 26 and above, and TYPE_PHONE below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            wl.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        wl.format = PixelFormat.RGBA_8888
        wl.gravity = Gravity.TOP
        // The window never takes focus, and touches outside it pass to the windows beneath.
        wl.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT
        return wl
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showWindow() {
        windowManager = getWindowManager()
        //设置LayoutParams(监听)
        val wl = getWindowsLayoutParams()
        // Lets the subclass adjust wl before the same object is used by the drag listener and by
        // addView.
        setLayoutParams(wl)
        //获取/设置View
        val inflater = LayoutInflater.from(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, true)
        frameLayout = SuspendFrameLayout(this) //定义顶层容器
        frameLayout?.addView(binding.root)
        //设置拖动监听
        if (isCanMove()) {
            // The listener gets this same wl instance, so it moves the window by changing these
            // params.
            frameLayout?.setOnTouchListener(SuspendWindowViewTouchListener(wl, windowManager))
        }
        //添加View
        windowManager.addView(frameLayout, wl)
        //初始化View
        viewCreate(binding)

        //设置生命周期
        binding.lifecycleOwner = this
    }
}
