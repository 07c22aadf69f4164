package com.welsalia.common.data.bean

/**
 * sign is the URL that opens the signing page; recordId identifies the signing for the status query.
 */
data class AlipaySignResp(val sign: String, val recordId: Long)
