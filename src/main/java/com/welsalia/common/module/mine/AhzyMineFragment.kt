/*
 * Provides a base personal-centre screen that a host embeds in its own container, binding button
 * clicks to login, VIP purchase, feedback, contact, policy pages, update checks and account
 * settings. A lazily created login-result observer, built on the activity's result registry, is
 * added to the lifecycle in onActivityCreated so that executeAfterLogin can run actions once login
 * completes. Each resume asks the view model to refresh the user, and subclasses supply the VIP
 * purchase screen.
 */
package com.welsalia.common.module.mine

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.ktx.longToast
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.ChannelUtil
import kotlinx.coroutines.launch

/**
 * 个人中心
 * 不在在AndroidManifest.xml配置，将该fragment嵌入到你们工程的中心容器中
 */
abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {
    // 构建中心对于登录的状态集合类
    val mLoginResultLauncherLifecycleObserver by lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
    // 如果中心需要  toolbar 则 重写该方法 做对应的UI处理
    override fun isSupportToolbar(): Boolean {
        return false
    }

    //点击登录按钮
    open fun onClickLogin(view: View) {
        // Logged-in users get no response here; only guests are sent to the WeChat login screen.
        if (!AhzyLib.userIsLogin(requireContext())) WeChatLoginActivity.start(this) // 跳转登录
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 在使用到 登录回调的 地方需要在onActivityCreated周期将LoginResultLauncherLifecycleObserver加入 Lifecycle 中
        lifecycle.addObserver(mLoginResultLauncherLifecycleObserver)
    }

    open fun onClickVip(view: View) { // 点击购买vip
        // Uses the observer registered in onActivityCreated; users who are already VIP get no
        // action after login.
        AhzyLoginActivity.executeAfterLogin(mLoginResultLauncherLifecycleObserver, requireContext()) {
            // 如果用户已经是vip，不进行任何操作
            if (!AhzyLib.userIsVip(requireContext())) gotoBuyVip()
        }
    }


    open fun onClickFeedback(view: View) {// 点击意见反馈
        FeedbackFragment.start(this)
    }

    //点击商务/联系我们
    open fun onClickContact(view: View) {
        // The address is copied rather than opened, and a long toast confirms the copy.
        DeviceUtil.copyToClipboard("contact@mail.example", requireContext()) // 复制邮箱
        longToast("已复制邮箱地址")
    }

    //点击隐私协议
    open fun onClickPolicy(view: View) { // 跳转隐私协议
        WebPageFragment.start(this, ChannelUtil.getPrivacyUrl(context), "隐私政策")
    }

    open fun onClickAgreement(view: View) {// 跳转用户协议
        WebPageFragment.start(this, ChannelUtil.getUserUrl(context), "用户协议")
    }

    open fun onClickUpdate(view: View) {

        // Only a strict true starts the check; false or a still-unset null shows the up-to-date
        // toast.
        if (mViewModel.oIsNeedUpdate.value == true) {// 点击版本更新
            launch {
                AhzyLib.checkAppUpdate(requireActivity(), true)
            }
        } else {
            // 已经是最新
            longToast("当前已是最新版本")
        }
    }

    open fun onClickAccountSetting(view: View) {// 账号设置
        // Login is judged here by stored user info being present, not by userIsLogin as in
        // onClickLogin.
        if (AhzyLib.getUserInfo(requireContext()) == null) {
            toast("未登录")
            return
        }
        AccountSettingFragment.start(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from the screens opened by the handlers above.
        mViewModel.refreshUser()
    }

    abstract fun gotoBuyVip() // 跳转购买Vip UI
}
