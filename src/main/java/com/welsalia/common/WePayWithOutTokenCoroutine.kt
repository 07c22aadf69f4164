package com.welsalia.common

import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.delay
import timber.log.Timber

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
