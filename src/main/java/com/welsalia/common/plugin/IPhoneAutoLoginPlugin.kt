/*
 * Contract for phone-number auto login: init sets the optional key and secret, then
 * getAutoPhoneLoginToken reports a code, verify id, token or failure message through its callback,
 * with an optional customUi hook.
 */
package com.welsalia.common.plugin

import android.content.Context

/**
 * 手机号自动登录
 *
 */
interface IPhoneAutoLoginPlugin {

    companion object {

        const val CODE_SUCCESS = 200
        const val CODE_FAILURE_UNKNOWN = 500
        const val CODE_FAILURE_NOT_SUPPORT = 501
    }

    val umengAutoPhoneLoginAppKey: String

    /**
     * 初始化AppKey和Secret
     */
    fun init(umengAutoPhoneLoginAppKey: String? = null, umengAutoPhoneLoginSecret: String? = null)

    fun getAutoPhoneLoginToken(
        context: Context,
        callback: (code: Int, verifyId: String?, token: String?, failMsg: String?) -> Unit,
        customUi: ((Any) -> Unit)? = null
    )

}
