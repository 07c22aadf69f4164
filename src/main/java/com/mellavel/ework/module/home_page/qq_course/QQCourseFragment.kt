/*
 * Shows a page without a toolbar, with a light, translucent status bar, whose buttons either go
 * back or open the QQ app. onActivityCreated links the view model and this fragment into the data
 * binding. onClickGoToQQ looks up QQ's launch intent, starts it in a new task and closes this
 * page, or only shows a toast when QQ is absent.
 */
package com.mellavel.ework.module.home_page.qq_course

import android.content.Intent
import android.os.Bundle
import com.mellavel.ework.databinding.FragmentQQCourseBinding
import com.mellavel.ework.module.base.MYBaseFragment
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.IntentStarter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.viewModel

class QQCourseFragment : MYBaseFragment<FragmentQQCourseBinding, QQCourseViewModel>(),
    QQCourseViewModel.ViewModelAction {

    override val mViewModel: QQCourseViewModel by viewModel()


    /**
     * 此Fragment不使用标题栏
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.setViewModelAction(this)
        mViewBinding.viewModel = mViewModel
        // Binding this fragment as page lets the layout reach these click handlers, and the
        // lifecycleOwner lets bound LiveData update the views.
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this

        mToolBar?.title = ""

        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        QMUIStatusBarHelper.translucent(activity)
    }


    fun onClickBack() {
        onToolbarBackPress()
    }


    /**
     * 启动QQ后关闭当前页面
     */
    fun onClickGoToQQ() {

        // This is null when QQ is not installed; the page then says so and stays open.
        val resolveIntent =
            requireActivity().packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
        if (resolveIntent == null) {
            toast("未安装QQ")
            return
        }

        // Only the component is taken from the resolved intent; this fresh MAIN/LAUNCHER intent
        // with FLAG_ACTIVITY_NEW_TASK starts QQ in its own task.
        var intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = resolveIntent.component

        startActivity(intent)

        onToolbarBackPress()
    }


    companion object {
        fun start(any: Any) {

            IntentStarter.create(any).startFragment(QQCourseFragment::class.java)

        }
    }
}
