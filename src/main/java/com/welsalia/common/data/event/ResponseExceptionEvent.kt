/*
 * Carries an error message, built here from a Retrofit HTTP failure's raw response.
 */
package com.welsalia.common.data.event

import retrofit2.HttpException

data class ResponseExceptionEvent(val msg: String) {
    companion object {
        fun getHttpExceptionEvent(httpException: HttpException): ResponseExceptionEvent {
           // Without a response, the safe call gives null, so msg becomes the text "null".
           return ResponseExceptionEvent(httpException.response()?.raw().toString())
        }
    }
}
