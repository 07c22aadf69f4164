/*
 * Runs a WeChat payment for a user without a login token: wePayWithOutToken creates an order on
 * the server from channel, device id, price and package data, then hands the signed fields it
 * returns to the registered WeChat plugin. When the plugin reports success,
 * wePayWithOutTokenCoroutine queries the order status by prepay id, reports the payment to the
 * advertising and analytics uploads, and passes the status to the callback. Each failure path also
 * ends in that callback, with false, an error code and a message.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Called only after the plugin reports success; errCode is the plugin's code and is forwarded only
 * on failure, since the success path passes null.
 */
suspend fun wePayWithOutTokenCoroutine(
    ahzyApi: AhzyApi,
    orderResp: SignMap,
    callback: (
        success: Boolean, status: OrderStatusWithOutTokenResp?,
        errCode: Int?, throwable: String?
    ) -> Unit,
    price: Double,
    outTradeNo: String,
    goodName: String,
    errCode: Int?
) {
    // An exception from the status query or from either upload lands in the catch, so the caller
    // gets false even after the plugin reported success. The analytics amount is in hundredths, so
    // a price of 9.99 becomes 999.
    try {
        delay(500)
        val orderStatus =
            ahzyApi.queryWeChatOrderStatusWithOutToken(
                orderResp.prepayid,
                AhzyLib.mAhzyConfig.storeType.name
            )

        // 上传广告商支付数据
        AhzyLib.storeAdvertisingUserPayUpload()

        // 重力引擎 用户支付回传
        AhzyLib.gravityEngineUserPay(
            Math.round(price * 100).toInt(),
            outTradeNo,
            goodName,
            "微信"
        )

        callback.invoke(true, orderStatus, null, null)
    } catch (e: Exception) {
        Timber.d("order fail: ${e.message}")
        AhzyLib.addFailStatistics("wepay", e)
        // 支付等待 异常
        callback.invoke(false, null, errCode, e.message)
    }
}

/**
 * wePay without token
 */
fun AhzyLib.wePayWithOutToken(
    app: Application,
    price: Double,
    goodName: String,
    callback: (success: Boolean, orderStatusMap: OrderStatusWithOutTokenResp?, errCode: Int?, throwable: String?) -> Unit
) {
    // Returns at once; results reach the caller only through the callback.
    MainScope().launch {
        try {
            // init api
            val api = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value

            // init order signMap
            val orderResp: SignMap
            // init order id
            val outTradeNo: String

            // do request order
            val payOrderReq =
                PayOrderReq(getUmengChannel(app), DevicesIdUtils.getDeviceId(app), null, null, price, goodName, (app as IAhzyParamsProvider).packetSha)

            // A failure here skips the plugin and reports code 10000 from the outer catch.
            val weChatOrderWithOutTokenResp = api.weChatOrderWithOutToken(payOrderReq)

            orderResp = weChatOrderWithOutTokenResp.signMap
            outTradeNo = weChatOrderWithOutTokenResp.outTradeNo

            //调用微信SDK发起支付
            val mWeChatLoginPayPlugin = mWeChatLoginPayPlugin
            // The property is copied to a local val so Kotlin can smart-cast it to non-null.
            if (mWeChatLoginPayPlugin != null) {
                mWeChatLoginPayPlugin.wePay(
                    wxPayBean = WxPayBean(
                        orderResp.appid,
                        orderResp.partnerid,
                        orderResp.prepayid,
                        orderResp.nonceStr,
                        orderResp.timeStamp,
                        orderResp.`package`,
                        orderResp.sign
                    )
                ) { success, errCode, throwable ->

                    Timber.d("pay, success: $success, throwable: $throwable")

                    if (success) {
                        // The plugin callback is not a coroutine, so a new coroutine is started to
                        // call the suspend function.
                        MainScope().launch {
                            wePayWithOutTokenCoroutine(api, orderResp, callback, price, outTradeNo, goodName, errCode)
                        }
                    } else {
                        addFailStatistics("wepay", throwable)
                        callback(false, null, errCode, throwable?.message)
                    }
                }
            } else {
                // Code 10001 means no plugin is registered, as distinct from 10000 for exceptions.
                callback(false, null, 10001, "please register wechat plugin first!!!")
            }
        } catch (e: Exception) {
            Timber.d("wepay error: ${e.message}")
            addFailStatistics("wepay", e)
            callback(false, null, 10000, e.message)
        }
    }
}
