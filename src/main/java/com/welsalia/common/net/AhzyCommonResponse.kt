package com.welsalia.common.net

/**
 * The server's envelope: code 200 is success, data the payload, msg the server's message.
 */
data class AhzyCommonResponse<T>(
    val code: Int?,
    val msg: String?,
    val data: T?
)
