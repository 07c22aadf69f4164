/*
 * Concrete login screen. It shows a button for WECHAT and for QQ when each is among the offered
 * channels, a notice when none are, and an agreement line with links to the user agreement and
 * privacy policy. A channel tap logs in through the base class only if the agreement box is
 * checked; otherwise ClockUserDialog is shown, and agreeing ticks the box and continues with the
 * same channel.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.databinding.AhzyActivityWechatLoginBinding
import com.welsalia.common.module.policy.PrivacyPolicyDialog
import com.welsalia.common.util.ChannelUtil

/**
 * 登录页：列出已注册的登录方式，勾选协议后登录
 */
class WeChatLoginActivity : AhzyLoginActivity<AhzyActivityWechatLoginBinding>() {

    companion object {
        fun start(any: Any) {
            // Fragments and activities start it directly. A plain Context that is not an Activity
            // needs FLAG_ACTIVITY_NEW_TASK to start an activity, and any other type throws
            // IllegalArgumentException.
            when (any) {
                is Fragment -> any.startActivity(createIntent(any.requireContext(), WeChatLoginActivity::class.java))
                is Activity -> any.startActivity(createIntent(any, WeChatLoginActivity::class.java))
                is Context -> any.startActivity(createIntent(any, WeChatLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                else -> throw IllegalArgumentException("Cannot start login from ${any.javaClass.name}")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lazy list is read once here, on first access from the intent.
        val loginChannels = mLoginChannelList
        mViewBinding.run {
            ivClose.setOnClickListener { finish() }

            tvWechatLogin.visibility = if (LoginChannel.WECHAT in loginChannels) View.VISIBLE else View.GONE
            tvWechatLogin.setOnClickListener { loginAfterAgreement(LoginChannel.WECHAT) }
            tvQqLogin.visibility = if (LoginChannel.QQ in loginChannels) View.VISIBLE else View.GONE
            tvQqLogin.setOnClickListener { loginAfterAgreement(LoginChannel.QQ) }
            tvNoChannel.visibility = if (loginChannels.isEmpty()) View.VISIBLE else View.GONE

            // Lets clickable spans in the agreement text receive taps.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.text = "我已阅读并同意"
            tvAgreement.append(PrivacyPolicyDialog.generateSpan(this@WeChatLoginActivity, "《用户协议》", ChannelUtil.getUserUrl(this@WeChatLoginActivity), null))
            tvAgreement.append("和")
            tvAgreement.append(PrivacyPolicyDialog.generateSpan(this@WeChatLoginActivity, "《隐私政策》", ChannelUtil.getPrivacyUrl(this@WeChatLoginActivity), null))
        }
    }

    private fun loginAfterAgreement(loginChannel: LoginChannel) {
        if (mViewBinding.cbAgreement.isChecked) {
            login(loginChannel)
        } else {
            // The box is ticked before login, so a later tap goes straight to login.
            ClockUserDialog().show(this, agree = {
                mViewBinding.cbAgreement.isChecked = true
                login(loginChannel)
            })
        }
    }
}
