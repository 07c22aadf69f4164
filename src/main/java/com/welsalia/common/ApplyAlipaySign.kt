/*
 * Gets a signed Alipay payment link from the server for a good and opens it with an ACTION_VIEW
 * intent. Success here means only that the link was launched, and the record id is passed out; no
 * payment result is checked. Any exception, including one from startActivity, is logged, counted
 * and reported with code 10000.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri

import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi

import org.koin.java.KoinJavaComponent

import timber.log.Timber

suspend fun Application.applyAlipaySign(
    goodId: Long,
    price: Double,
    discountPrice: Double,
    activity: Activity,
    callback: (IsSuccess: Boolean, RecodeId: Long?, Code: Int?, Msg: String?) -> Unit
) {
    val api by KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java)
    try {
        val applyAlipaySignResp = api.applyAlipaySign(
            PayOrderReq(
                AhzyLib.getUmengChannel(this@applyAlipaySign),
                DevicesIdUtils.getDeviceId(this@applyAlipaySign),
                goodId = goodId,
                realPrice = price,
                packetSha = (this@applyAlipaySign as IAhzyParamsProvider).packetSha,
                discountPrice = discountPrice
            )
        )
        val outUrl = applyAlipaySignResp.sign
        // 打开浏览器
        val uri = Uri.parse(outUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target at the top of the
        // task instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
        callback(true, applyAlipaySignResp.recordId, null, null)
    } catch (e: Exception) {
        Timber.d("apply alipay sign error: ${e.message}")
        AhzyLib.addFailStatistics("alipay_sign", e)
        callback(false, null, 10000, e.message)
    }
}
