/*
 * Sends the order body to the registered Alipay plugin; with no plugin it returns failure, code
 * 10000, empty message.
 */
package com.welsalia.common

import android.app.Activity
import com.welsalia.common.data.bean.AlipayOrderResp

suspend fun aliPayResultPair(activity: Activity, alipayOrder: AlipayOrderResp): Pair<Boolean, Pair<Int, String?>?> =
    AhzyLib.mAlipayPlugin?.aliPay(activity, alipayOrder.body) ?: Pair(false, Pair(10000, ""))
