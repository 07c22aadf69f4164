/*
 * Holds the seven WeChat pay fields of SignMap, with packageStr in place of package.
 */
package com.welsalia.common.data.bean

data class WxPayBean(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timeStamp: String,
    val packageStr: String,
    val sign: String
)
