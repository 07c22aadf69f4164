/*
 * Shared response codes, header names and the mutable map of common headers.
 */
package com.welsalia.common.net

object AhzyNetConfig {
    const val RESPONSE_CODE_SUCCESS = 200// 响应码
    const val RESPONSE_CODE_UNKNOWN_ERROR = 404// 未知异常 码
    const val HEADER_TIMESTAMP = "timeStamp"
    const val HEADER_APP_ID = "appId"
    const val HEADER_AUTHORIZATION = "Authorization"
    const val HEADER_CONTENT = "content"
    /**
     * Authorization starts null, so the interceptor leaves it off until a value is stored.
     */
    var COMMON_HEADERS: MutableMap<String, Any?> = mutableMapOf(HEADER_AUTHORIZATION to null)
}
