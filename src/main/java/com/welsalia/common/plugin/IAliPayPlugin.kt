/*
 * Contract for Alipay payment: initialise with app credentials, then pay an order string.
 */
package com.welsalia.common.plugin

import android.app.Activity
import android.content.Context

interface IAliPayPlugin {

    fun init(context: Context, appID: String, secret: String)

    suspend fun aliPay(activity: Activity, orderInfo:String): Pair<Boolean, Pair<Int, String?>?>?
}
