package com.welsalia.common.data.bean

/**
 * Status of an order placed without token; paid is true only once the server has the payment.
 */
data class OrderStatusWithOutTokenResp(
    val outTradeNo: String? = null,
    val paid: Boolean = false
)
