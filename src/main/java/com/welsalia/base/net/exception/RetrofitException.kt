package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

/**
 * A failed request; a server error carries the server's [response], code and message.
 */
class RetrofitException(
    message: String?,
    val response: CommonResponse? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
