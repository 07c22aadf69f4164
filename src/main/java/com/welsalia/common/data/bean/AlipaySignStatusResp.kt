package com.welsalia.common.data.bean

/**
 * status is NORMAL once signed; outTradeNo is the first order paid under the signing.
 */
data class AlipaySignStatusResp(val status: String?, val outTradeNo: String? = null)
