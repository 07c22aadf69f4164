/*
 * Runs the Alipay plugin on an order body; with no plugin set, returns false with code 10000.
 */
package com.welsalia.common

import android.app.Activity
import com.welsalia.common.data.bean.AlipayOrderResp

suspend fun alipayResultPair(activity: Activity, alipayOrder: AlipayOrderResp): Pair<Boolean, Pair<Int, String?>?> =
    AhzyLib.mAlipayPlugin?.aliPay(activity, alipayOrder.body) ?: (false to (10000 to ""))
