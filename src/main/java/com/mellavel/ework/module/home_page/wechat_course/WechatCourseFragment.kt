/*
 * Full-screen page with a back action and a button that opens WeChat's launcher activity and then
 * closes the page. onActivityCreated first registers the fragment with the view model and fills
 * the binding's viewModel, page and lifecycleOwner. It then makes the status bar light and
 * translucent.
 */
package com.mellavel.ework.module.home_page.wechat_course

import android.content.Intent
import android.os.Bundle
import com.mellavel.ework.databinding.FragmentWechatCourseBinding
import com.mellavel.ework.module.base.MYBaseFragment
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.IntentStarter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class WechatCourseFragment :
    MYBaseFragment<FragmentWechatCourseBinding, WechatCourseViewModel>(),
    WechatCourseViewModel.ViewModelAction {

    companion object {
        fun start(any: Any) {
            IntentStarter
                .create(any)
                .startFragment(WechatCourseFragment::class.java)
        }
    }

    override val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<WechatCourseViewModel>()
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.setViewModelAction(this)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        // Setting lifecycleOwner lets LiveData used in the layout keep the views updated; without
        // it, bound LiveData values are not observed.
        mViewBinding.lifecycleOwner = this

        mToolBar?.title = ""

        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        QMUIStatusBarHelper.translucent(activity)
    }

    fun onClickBack() {
        onToolbarBackPress()
    }

    fun onClickGoToWechat() {
        // Null when WeChat is not installed; the page then says so and stays open.
        val resolveIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (resolveIntent == null) {
            toast("未安装微信")
            return
        }
        // A new MAIN/LAUNCHER intent aimed at the resolved component starts the app as if from the
        // home screen, and NEW_TASK runs it in its own task instead of on top of this one.
        val launch = Intent(Intent.ACTION_MAIN)
        launch.addCategory(Intent.CATEGORY_LAUNCHER) //设置一个类别
        launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        launch.setComponent(resolveIntent.component)
        startActivity(launch)
        // Closes this page after the launch, so coming back lands on the previous screen.
        onToolbarBackPress()
    }
}
