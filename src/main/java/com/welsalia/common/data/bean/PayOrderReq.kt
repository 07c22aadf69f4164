package com.welsalia.common.data.bean

/**
 * Order request: goodId and packetId for a signed-in purchase, goodName and packetSha for one
 * without token. Prices are in yuan.
 */
data class PayOrderReq(
    val umengChannel: String,
    val deviceId: String,
    val goodId: Long? = null,
    val packetId: Long? = null,
    val realPrice: Double? = null,
    val goodName: String? = null,
    val packetSha: String? = null,
    val discountPrice: Double? = null
)
