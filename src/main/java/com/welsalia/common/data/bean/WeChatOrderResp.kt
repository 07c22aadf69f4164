/*
 * WeChat order answer: the server-signed pay parameters plus the order's trade number.
 */
package com.welsalia.common.data.bean

data class WeChatOrderResp(val signMap: SignMap, val outTradeNo: String)
