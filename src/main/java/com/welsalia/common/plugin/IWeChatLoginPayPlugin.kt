/*
 * Contract for WeChat login and payment: weChatLogin yields token and user info as a pair, wePay
 * takes a WxPayBean, and both report results through callbacks.
 */
package com.welsalia.common.plugin

import android.content.Context
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

interface IWeChatLoginPayPlugin {

    fun init(context: Context, appID: String, secret: String)

    fun weChatLogin(
        callback: (result: Boolean, entity: Pair<WxTokenBean, WxUserInfoBean>?, code: Int?, error: Throwable?) -> Unit
    )

    fun wePay(wxPayBean: WxPayBean, callback: (result: Boolean, code: Int?, error: Throwable?) -> Unit)

}
