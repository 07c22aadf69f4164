package com.welsalia.base.net

/**
 * A server answer as the converters see it, e.g. the code and message of a failed request.
 */
data class CommonResponse(
    val code: String?,
    val data: Any?,
    val msg: String?,
    val success: Boolean?
)
