/*
 * Requests an Alipay order signature from the server for the given good, pulls the trade number
 * out of the response body, then hands the response to the Alipay flow on the IO dispatcher. If
 * that flow reports success, it waits briefly and asks the server whether the order is paid. On
 * confirmation it reports the payment to statistics and refreshes user info before calling back
 * with success. Every failure path ends in the callback with false, and exceptions are logged and
 * counted under "alipay_sign" with code 10000.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application

import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import timber.log.Timber

suspend fun Application.applyAlipayPaySign(
    goodInfo: GoodInfo,
    callback: (IsSuccess: Boolean, Code: Int?, Msg: String?) -> Unit,
    activity: Activity
) {
    val api by KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java)
    try {
        val resp = api.applyAlipayPaySign(
            PayOrderReq(
                AhzyLib.getUmengChannel(this@applyAlipayPaySign),
                DevicesIdUtils.getDeviceId(this@applyAlipayPaySign),
                goodId = goodInfo.id,
                realPrice = goodInfo.realPrice,
                packetSha = (this@applyAlipayPaySign as IAhzyParamsProvider).packetSha,
                discountPrice = goodInfo.discountPrice
            )
        )

        // Matches the percent-encoded out_trade_no value in the body; the lazy group stops at the
        // first encoded delimiter that follows.
        val pattern = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22")
        val matcher = pattern.matcher(resp.body)
        // With no match, the exception lands in the catch below before Alipay is ever launched.
        val out_trade_no = if (matcher.find()) matcher.group(1) else throw Exception("out_trade_no not find")

        //使用IO线程。
        val (res, res2) = withContext(Dispatchers.IO) {
            // The first value decides success; the nullable second pair supplies the code and
            // message used on failure.
            alipayResultPair(
                activity, resp
            )
        }
        if(res){
            delay(500)
            // The !! throws when no user info is cached, which ends in the catch with code 10000.
            val recodeId = AhzyLib.getUserInfo(this@applyAlipayPaySign)!!.packetId.toString()
            val result = api.queryAlipayOrderStatus(recodeId, out_trade_no)
            if (result){
                AhzyLib.storeAdvertisingUserPayUpload()
                // The amount is sent in hundredths, so a discountPrice of 12.99 becomes 1299, and
                // a null price becomes 0.
                AhzyLib.gravityEngineUserPay(
                    Math.round((goodInfo.discountPrice ?: 0.0) * 100).toInt(),
                    out_trade_no,
                    goodInfo.id.toString(),
                    "支付宝"
                )
                //刷新用户信息。
                AhzyLib.queryUserInfo(this@applyAlipayPaySign)
                callback(true, null, null)
            }else{
                // The Alipay flow succeeded but the server did not confirm payment, so a fixed
                // 10000 code with no message is reported.
                callback(false, 10000, null)
            }
        }else{
            AhzyLib.addFailStatistics("alipay", Throwable(res2?.second))
            callback(false, res2?.first, res2?.second)
        }
    } catch (e: Exception) {
        Timber.d("apply alipay sign error: ${e.message}")
        AhzyLib.addFailStatistics("alipay_sign", e)
        callback(false, 10000, e.message)
    }
}
