/*
 * Signs users in and takes payments through the WeChat open SDK. init must run first: it stores
 * the app id and secret, registers the app and gives the IWXAPI to WechatUtil, which receives
 * WeChat's replies. Login and pay each park a one-shot listener on WechatUtil before sending their
 * request, and clear it if sending fails; the listener maps the reply's error code onto the
 * callback. A granted login then trades the code for a token and the user's profile through
 * WechatApi.
 */
package com.welsalia.wechatloginpay

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.plugin.IWeChatLoginPayPlugin
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 微信登录与支付：登录拿到 code 后向微信换取 access_token 与用户信息，支付把结果回传
 */
class WeChatLoginPayPlugin : IWeChatLoginPayPlugin {

    private lateinit var mAppId: String

    private lateinit var mSecret: String

    private lateinit var mWxApi: IWXAPI

    override fun init(context: Context, appID: String, secret: String) {
        mAppId = appID
        mSecret = secret
        mWxApi = WXAPIFactory.createWXAPI(context, appID, false).apply {
            registerApp(appID)
        }
        // WechatUtil needs this instance to decode the intents the entry activities receive.
        WechatUtil.mWxApi = mWxApi
    }

    override fun weChatLogin(
        callback: (result: Boolean, entity: Pair<WxTokenBean, WxUserInfoBean>?, code: Int?, error: Throwable?) -> Unit
    ) {
        // The entry points read lateinit fields, so calling them before init throws.
        if (!mWxApi.isWXAppInstalled) {
            callback(false, null, AhzyLib.ERROR_CODE_NOT_INSTALL, Throwable("未安装微信"))
            return
        }

        // Parked before sendReq, since WechatUtil hands the reply to whatever listener is set; a
        // second login before the reply replaces the first one's listener.
        WechatUtil.mAuthListener = { resp -> onAuthResp(resp, callback) }
        val sent = mWxApi.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "ahzy_wechat_login"
        })
        if (!sent) {
            WechatUtil.mAuthListener = null
            callback(false, null, AhzyLib.ERROR_CODE_UNKNOWN, Throwable("微信登录请求发送失败"))
        }
    }

    private fun onAuthResp(
        resp: SendAuth.Resp,
        callback: (result: Boolean, entity: Pair<WxTokenBean, WxUserInfoBean>?, code: Int?, error: Throwable?) -> Unit
    ) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A new MainScope per reply runs the block on the main thread, so the callback is
                // invoked there in both the success and the failure case.
                MainScope().launch {
                    try {
                        val api = WechatRetrofitServiceProvider().getWechatApi()
                        val token = api.getAccessToken(mAppId, mSecret, resp.code, "authorization_code")
                        val accessToken = token.access_token
                        val openId = token.openid
                        // The userinfo call needs both values; a missing one lands in the catch
                        // below as ERROR_CODE_UNKNOWN.
                        if (accessToken.isNullOrEmpty() || openId.isNullOrEmpty()) {
                            throw Throwable("获取微信access_token失败")
                        }
                        val userInfo = api.getUserInfo(accessToken, openId)
                        callback(true, Pair(token, userInfo), null, null)
                    } catch (e: Throwable) {
                        Timber.d("wechat token error: ${e.message}")
                        callback(false, null, AhzyLib.ERROR_CODE_UNKNOWN, e)
                    }
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                callback(false, null, AhzyLib.ERROR_CODE_USER_CANCEL, Throwable("用户取消"))
            }

            else -> {
                // With no errStr the message carries the numeric error code instead.
                callback(false, null, AhzyLib.ERROR_CODE_UNKNOWN, Throwable(resp.errStr ?: "微信授权失败：${resp.errCode}"))
            }
        }
    }

    override fun wePay(wxPayBean: WxPayBean, callback: (result: Boolean, code: Int?, error: Throwable?) -> Unit) {
        if (!mWxApi.isWXAppInstalled) {
            callback(false, AhzyLib.ERROR_CODE_NOT_INSTALL, Throwable("未安装微信"))
            return
        }

        // WechatUtil clears this before invoking it, so one pay reply reaches one callback.
        WechatUtil.mPayListener = { resp ->
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> callback(true, null, null)
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback(false, AhzyLib.ERROR_CODE_USER_CANCEL, Throwable("用户取消"))
                else -> callback(false, AhzyLib.ERROR_CODE_UNKNOWN, Throwable(resp.errStr ?: "微信支付失败：${resp.errCode}"))
            }
        }
        // Fields are copied one for one from the order; packageStr becomes packageValue.
        val sent = mWxApi.sendReq(PayReq().apply {
            appId = wxPayBean.appId
            partnerId = wxPayBean.partnerId
            prepayId = wxPayBean.prepayId
            nonceStr = wxPayBean.nonceStr
            timeStamp = wxPayBean.timeStamp
            packageValue = wxPayBean.packageStr
            sign = wxPayBean.sign
        })
        // Clearing the listener on a failed send leaves nothing waiting for a reply that will not
        // come.
        if (!sent) {
            WechatUtil.mPayListener = null
            callback(false, AhzyLib.ERROR_CODE_UNKNOWN, Throwable("微信支付请求发送失败"))
        }
    }
}
