/*
 * Creates a server-side WeChat order for a good and pays it through the registered WeChat plugin,
 * using the signed fields from the order response. When the client reports success, a coroutine
 * waits 500 ms and asks the server for the order status. Only a confirmed status leads to the ad
 * and gravity-engine pay uploads, a user-info refresh and a true result. The price is uploaded in
 * hundredths: 9.99 becomes 999. Every path ends in one callback with false or true, and the error
 * codes are 10000 or 10001 or come from the plugin.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

suspend fun weChatPayCoroutine(
    app: Application,
    goodId: Long,
    user: User,
    price: Double,
    callback: (Boolean, Int?, String?) -> Unit
) {
    try {
        // Resolved lazily through Koin. A failed lookup throws on first use and ends in the outer
        // catch with code 10000.
        val ahzyApi: AhzyApi by inject(AhzyApi::class.java)
        val orderReq = PayOrderReq(
            umengChannel = AhzyLib.getUmengChannel(app),
            deviceId = DevicesIdUtils.getDeviceId(app),
            goodId = goodId,
            packetId = user.packetId,
            realPrice = price
        )
        // If the order request throws, no payment starts and the outer catch reports code 10000.
        val weChatOrderResp = ahzyApi.weChatOrder(orderReq)
        val orderResp = weChatOrderResp.signMap
        val outTradeNo = weChatOrderResp.outTradeNo
        val plugin = AhzyLib.mWeChatLoginPayPlugin
        if (plugin != null) {
            plugin.wePay(
                WxPayBean(
                    appId = orderResp.appid,
                    partnerId = orderResp.partnerid,
                    prepayId = orderResp.prepayid,
                    nonceStr = orderResp.nonceStr,
                    timeStamp = orderResp.timeStamp,
                    packageStr = orderResp.`package`,
                    sign = orderResp.sign
                )
            ) { success, errCode, throwable ->
                Timber.d("pay, success: $success, throwable: $throwable")
                if (success) {

                    // Work launched here is not covered by the outer try, so it has its own catch.
                    // That catch reports the plugin's errCode with the exception message.
                    MainScope().launch {
                        try {
                            delay(500)
                            val orderStatus =
                                ahzyApi.queryWeChatOrderStatus(
                                    orderResp.prepayid,
                                    AhzyLib.mAhzyConfig.storeType.name
                                )
                            // A status that is not confirmed reports code 10000 with no message.
                            // It skips the uploads and the user refresh and records no failure
                            // statistic.
                            if (orderStatus.not()) {
                                // 客户端 paySuccess 但服务端 订单状态返回 非成功
                                callback.invoke(
                                    false,
                                    10000,
                                    null
                                )
                                return@launch
                            }

                            // 上传广告商支付数据
                            AhzyLib.storeAdvertisingUserPayUpload()

                            // 重力引擎 用户支付回传
                            AhzyLib.gravityEngineUserPay(
                                Math.round(price * 100).toInt(),
                                outTradeNo,
                                goodId.toString(),
                                "微信"
                            )

                            // 支付成功，刷新用户信息
                            AhzyLib.queryUserInfo(app)
                            // Success is reported only after every upload and the refresh return
                            // without throwing.
                            callback.invoke(true, null, null)
                        } catch (e: Exception) {
                            Timber.d("order fail: ${e.message}")
                            AhzyLib.addFailStatistics("wepay", e)
                            // 支付等待 异常
                            callback.invoke(false, errCode, e.message)
                        }
                    }
                } else {
                    AhzyLib.addFailStatistics("wepay", throwable)
                    callback.invoke(
                        false,
                        errCode, throwable?.message
                    )
                }
            }
        } else {
            // Nothing here cancels the order already created above. Code 10001 is reported without
            // a failure statistic.
            callback.invoke(
                false,
                10001,
                "please register wechat plugin first!!!"
            )
        }
    } catch (e: Exception) {
        Timber.d("wepay error: ${e.message}")
        AhzyLib.addFailStatistics("wepay", e)
        // This catch covers failures before the plugin is called, such as injection, the device id
        // lookup or the order request.
        callback.invoke(false, 10000, e.message)
    }
}
