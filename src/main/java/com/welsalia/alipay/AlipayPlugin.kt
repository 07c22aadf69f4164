/*
 * Alipay payment plugin: aliPay runs PayTask.payV2 on the order string and maps the status to
 * success or a failure code with its memo; init does nothing.
 */
package com.welsalia.alipay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.welsalia.alipay.bean.PayResult
import com.welsalia.common.plugin.IAliPayPlugin
import com.alipay.sdk.app.PayTask
import timber.log.Timber

class AlipayPlugin : IAliPayPlugin {

    override fun init(context: Context, appID: String, secret: String) {

    }

    /**
     * Returns true to null on status 9000; otherwise false paired with the numeric status and the
     * memo.
     */
    override suspend fun aliPay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int, String?>?> {
        val alipay = PayTask(activity)
        val result: MutableMap<String, String> = alipay.payV2(orderInfo, true)
        val payResult = PayResult(result)
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        val resultStatus: String = payResult.resultStatus
        // 判断resultStatus 为9000则代表支付成功
        return if (TextUtils.equals(resultStatus, "9000")) {
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            true to null
        } else {
            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
            Timber.d("aliPay error: $payResult, orderInfo: $orderInfo")
            // A status that does not parse as an integer falls back to 10000; e.g. "4000" gives
            // false to (4000 to memo).
            false to ((resultStatus.toIntOrNull() ?: 10000) to payResult.memo)
        }

    }
}
