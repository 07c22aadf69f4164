package com.welsalia.common.data.bean

/**
 * body is the signed order string handed to the Alipay SDK; it carries out_trade_no URL-encoded.
 */
data class AlipayOrderResp(val body: String)
