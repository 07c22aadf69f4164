/*
 * Base for login screens. It inflates the subclass's binding, decides which login channels to
 * offer, runs AhzyLib.login and forwards activity results to AhzyLib.bindQqResult. Code that needs
 * a signed-in user calls executeAfterLogin with a LoginResultLauncherLifecycleObserver. If the
 * user is already signed in, the block runs at once; otherwise the observer opens the configured
 * login activity, WeChatLoginActivity by default, and runs the block only when that activity
 * returns RESULT_OK.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.invokeInflate
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.constants.AhzyIntentConstants
import java.util.concurrent.atomic.AtomicInteger

/**
 * 登录页的基类：登录成功后以 RESULT_OK 关闭
 */
abstract class AhzyLoginActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var mViewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewBinding is usable only after this, so subclasses must call super.onCreate before
        // touching it.
        mViewBinding = invokeInflate<VB>(this, layoutInflater, null)
        setContentView(mViewBinding.root)
    }

    /**
     * 本页提供的登录方式，未随 intent 传入时为已注册插件的登录方式
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val mLoginChannelList: List<LoginChannel> by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra, or one that is not a List, falls back to the registered channels; the
        // element type is not checked at run time.
        intent.getSerializableExtra(AhzyIntentConstants.INTENT_LOGIN_CHANNEL_LIST) as? List<LoginChannel> ?: getSupportLoginChannels()
    }

    fun login(loginChannel: LoginChannel) {
        // The outcome is handled inside runOnUiThread before any toast or finish. A cancel matched
        // by ERROR_CODE_USER_CANCEL gets its own message, and a failure without a message gets a
        // default one.
        AhzyLib.login(this, loginChannel) { success, _, errCode, msg ->
            runOnUiThread {
                if (success) {
                    toast("登录成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                } else if (errCode == AhzyLib.ERROR_CODE_USER_CANCEL) {
                    toast("已取消登录")
                } else {
                    toast(msg ?: "登录失败")
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result delivered to this activity is also passed to AhzyLib.bindQqResult.
        AhzyLib.bindQqResult(requestCode, resultCode, data)
    }

    /**
     * 打开登录页并在登录成功后执行挂起的代码块；须在宿主 onCreate 之后、STARTED 之前加入 Lifecycle
     */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

        /**
         * A counter shared by all instances gives each observer its own registry key, e.g.
         * ahzy_login_result_0 and then ahzy_login_result_1.
         */
        private val mKey = "ahzy_login_result_" + KEY_INDEX.getAndIncrement()

        private var mLauncher: ActivityResultLauncher<Intent>? = null

        private var mSuccessBlock: (() -> Unit)? = null

        override fun onCreate(owner: LifecycleOwner) {
            mLauncher = registry.register(mKey, owner, ActivityResultContracts.StartActivityForResult()) { result ->
                val block = mSuccessBlock
                mSuccessBlock = null
                if (result.resultCode == Activity.RESULT_OK) block?.invoke()
            }
        }

        fun launch(context: Context, successBlock: () -> Unit) {
            // Null until onCreate has run for the lifecycle this observer was added to.
            val launcher = mLauncher ?: throw IllegalStateException("add LoginResultLauncherLifecycleObserver to a lifecycle first")
            mSuccessBlock = successBlock
            // A configured loginActivityProxy chooses the login activity; without one,
            // WeChatLoginActivity opens.
            val loginActivity = AhzyLib.mAhzyConfig.loginActivityProxy?.getLoginActivity() ?: WeChatLoginActivity::class.java
            // Each launch replaces any pending block, so only the latest caller's block runs after
            // login.
            launcher.launch(createIntent(context, loginActivity))
        }

        private companion object {
            val KEY_INDEX = AtomicInteger()
        }
    }

    companion object {

        /**
         * 已注册插件的登录方式
         */
        fun getSupportLoginChannels(): ArrayList<LoginChannel> = LoginChannel.values().filterTo(ArrayList()) { AhzyLib.isSupportLogin(it) }

        fun createIntent(context: Context, loginActivity: Class<out AhzyLoginActivity<*>>): Intent {
            // The intent always carries the registered channels, so the opened screen offers
            // exactly those.
            return Intent(context, loginActivity).putExtra(AhzyIntentConstants.INTENT_LOGIN_CHANNEL_LIST, getSupportLoginChannels())
        }

        /**
         * 已登录时立即执行 successBlock，否则打开登录页，登录成功后再执行
         */
        fun executeAfterLogin(
            loginResultLauncherLifecycleObserver: LoginResultLauncherLifecycleObserver,
            context: Context,
            successBlock: () -> Unit
        ) {
            if (AhzyLib.userIsLogin(context)) {
                successBlock()
            } else {
                loginResultLauncherLifecycleObserver.launch(context, successBlock)
            }
        }
    }
}
