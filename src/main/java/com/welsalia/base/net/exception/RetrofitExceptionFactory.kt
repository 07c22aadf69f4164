/*
 * Builds RetrofitExceptions: a server error keeps the response and its msg, while parse and
 * network errors wrap the throwable under a fixed message.
 */
package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

object RetrofitExceptionFactory {

    fun createServerError(response: CommonResponse): RetrofitException =
        RetrofitException(response.msg, response)

    fun createParseError(throwable: Throwable): RetrofitException =
        RetrofitException("数据解析错误", cause = throwable)

    fun createNetworkError(throwable: Throwable): RetrofitException =
        RetrofitException("网络连接异常", cause = throwable)
}
