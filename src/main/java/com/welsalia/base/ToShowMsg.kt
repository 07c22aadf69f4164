package com.welsalia.base

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The message shown to the user for this error: a fixed text for network failures, otherwise the
 * error's own message.
 */
fun Throwable.toShowMsg(): String? = when (this) {
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is SocketTimeoutException -> "网络连接超时，请稍后重试"
    else -> message
}
