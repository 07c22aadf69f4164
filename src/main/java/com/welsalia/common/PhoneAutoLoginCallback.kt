/*
 * Adapts the plugin's four-argument result to the login callback. A non-success code is recorded
 * as a failure and passed straight on with its code and message. Success fetches the Application
 * from Koin and runs performPhoneAutoLogin in a new main-thread coroutine.
 */
package com.welsalia.common

import android.app.Application

import com.welsalia.common.data.bean.User
import com.welsalia.common.data.constants.AhzyCommonConstants
import com.welsalia.common.plugin.IPhoneAutoLoginPlugin

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class PhoneAutoLoginCallback(private val callback: (Boolean, User?, Int?, String?) -> Unit) : Function4<Int, String?, String?, String?, Unit> {
    override fun invoke(code: Int, verifyId: String?, token: String?, failMsg: String?) {
        if (code != IPhoneAutoLoginPlugin.CODE_SUCCESS) {
            // request fail

            AhzyLib.addFailStatistics(AhzyCommonConstants.STATISTICS_ACTION_PHONE_AUTO_LOGIN, Throwable(failMsg))

            callback(false, null, code, failMsg)

            return
        }

        val app = KoinJavaComponent.inject<Application>(Application::class.java).value
        MainScope().launch {
            performPhoneAutoLogin(verifyId, token, app, callback)
        }
    }
}
