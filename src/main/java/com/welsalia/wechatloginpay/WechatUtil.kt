/*
 * Routes WeChat replies back to the request that asked: the entry activity passes its intent to
 * handleIntent, which calls onResp, and onResp hands the response to the listener parked for its
 * type.
 */
package com.welsalia.wechatloginpay

import android.app.Activity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import timber.log.Timber

/**
 * 微信回调的中转：包名下的 wxapi.WXEntryActivity / WXPayEntryActivity 在 onCreate 调用 [create]，
 * 微信的应答交给本对象，再转给发起登录或支付时登记的监听
 */
object WechatUtil : IWXAPIEventHandler {

    @JvmField
    var mWxApi: IWXAPI? = null

    internal var mAuthListener: ((SendAuth.Resp) -> Unit)? = null

    internal var mPayListener: ((BaseResp) -> Unit)? = null

    @JvmStatic
    fun create(activity: Activity) {
        try {
            mWxApi?.handleIntent(activity.intent, this)
        } catch (e: Exception) {
            Timber.d("wechat handleIntent error: ${e.message}")
        }
        // Finishes whether handling failed or mWxApi was never set, so the entry screen closes in
        // every case.
        activity.finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        Timber.d("wechat resp, type: ${resp?.type}, errCode: ${resp?.errCode}")
        when (resp?.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // Taking and clearing the listener before invoking makes it fire at most once;
                // other types and a null resp go unhandled.
                val listener = mAuthListener
                mAuthListener = null
                listener?.invoke(resp as SendAuth.Resp)
            }

            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                val listener = mPayListener
                mPayListener = null
                listener?.invoke(resp)
            }
        }
    }
}
