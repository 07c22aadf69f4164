/*
 * Pays through Alipay without a login token. It creates an order on the server, pulls the order
 * number out of the returned body, and hands that body to the Alipay plugin on the IO dispatcher.
 * On success it queries the order status and reports the result through the callback. Plugin
 * failures and any exception end in a false callback, with failure statistics recorded.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

suspend fun aliPayWithOutToken(
    app: Application,
    price: Double,
    name: String,
    callback: (result: Boolean, resp: OrderStatusWithOutTokenResp?, errorCode: Int?, errorMsg: String?) -> Unit,
    activity: Activity
) {
    try {
        val ahzyApi: AhzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
        val umengChannel = AhzyLib.getUmengChannel(app)
        val deviceId = DevicesIdUtils.getDeviceId(app)
        // The application must implement IAhzyParamsProvider; otherwise this cast throws, and the
        // catch below reports code 10000.
        val packetSha = (app as IAhzyParamsProvider).packetSha
        val orderResponse =
            ahzyApi.alipayOrderWithOutToken(
                PayOrderReq(
                    umengChannel,
                    deviceId,
                    null,
                    null,
                    price,
                    name,
                    packetSha
                )
            )

        // 获取原始字符串
        val rawString = orderResponse.body

        // 使用正则表达式解析原始字符串
        val pattern = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22")
        val matcher = pattern.matcher(rawString)
        // The regex match must succeed before the plugin runs, so payment never starts without an
        // order number to query later.
        val orderNo = if (matcher.find()) {
            matcher.group(1)
        } else {
            throw Exception("out_trade_no not find")
        }

        val result = withContext(Dispatchers.IO) {
            // With no plugin set, the result is false with code 10000 and an empty message.
            AhzyLib.mAlipayPlugin?.aliPay(activity, orderResponse.body) ?: (false to (10000 to ""))
        }

        if (!result.first) {
            AhzyLib.addFailStatistics("alipay", Throwable(result.second?.second))
            callback(result.first, null, result.second?.first, result.second?.second)
            return
        }

        delay(500)

        val orderStatus =
            ahzyApi.queryAlipayOrderStatusWithOutToken((app as IAhzyParamsProvider).packetSha, orderNo!!)

        // Upload and pay reporting happen only after the plugin reported success.
        AhzyLib.storeAdvertisingUserPayUpload()
        // Price is in yuan and is sent in cents, rounded to the nearest cent: 9.99 becomes 999.
        AhzyLib.gravityEngineUserPay(Math.round(price * 100).toInt(), orderNo, name, "支付宝")
        callback(result.first, orderStatus, null, null)
    } catch (e: Exception) {
        Timber.d("alipay error: ${e.message}")
        AhzyLib.addFailStatistics("alipay", e)
        callback(false, null, 10000, e.message)
    }

}
