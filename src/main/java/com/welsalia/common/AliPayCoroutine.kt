/*
 * Runs an Alipay purchase: it asks the server for an order, runs the payment plugin on the IO
 * dispatcher, then asks the server whether the order made the user paid. If it did, the payment is
 * reported to AhzyLib tracking and user info is refreshed before success is called back. Results
 * reach the caller only through the callback, as success, error code and message.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * 支付宝支付
 */
suspend fun aliPayCoroutine(
    app: Application, goodId: Long, user: User, price: Double, callback: (Boolean, Int?, String?) -> Unit, activity: Activity
) {
    try {
        val ahzyApi: AhzyApi by KoinJavaComponent.inject(AhzyApi::class.java)
        val payOrder = ahzyApi.alipayOrder(
            PayOrderReq(
                AhzyLib.getUmengChannel(app), DevicesIdUtils.getDeviceId(app), goodId, user.packetId, price
            )
        )
        // The order id is read from the order body by regex; if nothing matches, an Exception goes
        // to the catch block, which reports failure with code 10000.
        val matcher =
            Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22").matcher(payOrder.body)
        val outTradeNo: String = if (matcher.find()) matcher.group(1) else throw Exception("out_trade_no not find")
        // The pair holds paid-or-not plus an optional code and message from the plugin.
        val resultPair = withContext(Dispatchers.IO) {
            aliPayResultPair(activity, payOrder)
        }
        if (resultPair.first) {
            // Short wait before querying the order status
            delay(500)

            val isVip = ahzyApi.queryAlipayOrderStatus(user.packetId.toString(), outTradeNo)
            if (isVip) {
                AhzyLib.storeAdvertisingUserPayUpload()
                // The price becomes whole hundredths, rounded: 12.5 gives 1250.
                val fee = Math.round(price * 100).toInt()
                AhzyLib.gravityEngineUserPay(fee, outTradeNo, goodId.toString(), "支付宝")
                AhzyLib.queryUserInfo(app)

                callback(true, null, null)
            } else {
                // The plugin reported success but the server did not confirm the order.
                callback(false, 10000, null)
            }
        } else {
            // The plugin's code and message, either possibly null, are passed on unchanged.
            AhzyLib.addFailStatistics("alipay", Throwable(resultPair.second?.second))
            callback(false, resultPair.second?.first, resultPair.second?.second)
        }
    } catch (e: Exception) {
        Timber.d("alipay error: ${e.message}")
        AhzyLib.addFailStatistics("alipay", e)
        callback(false, 10000, e.message)
    }
}
