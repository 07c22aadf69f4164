package com.welsalia.common.data.bean

/**
 * The WeChat pay parameters signed by the server.
 */
data class SignMap(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val nonceStr: String,
    val timeStamp: String,
    val `package`: String,
    val sign: String
)
