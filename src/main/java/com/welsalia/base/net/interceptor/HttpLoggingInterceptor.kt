/*
 * Writes the request line, headers and text body, then passes the request on, times the call, and
 * writes the response status, headers and text body; it does all this unless the level is NONE.
 * mLevel is volatile, so a level set on another thread applies to the next call intercepted.
 */
package com.welsalia.base.net.interceptor

import android.util.Log
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * Logs requests and responses to logcat. At [Level.BODY] the lines, headers and text bodies (JSON,
 * XML, form, text) are written; other bodies, such as files, are only named.
 */
class HttpLoggingInterceptor : Interceptor {

    enum class Level { NONE, BODY }

    @Volatile
    private var mLevel = Level.NONE

    fun level(level: Level) {
        mLevel = level
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (mLevel == Level.NONE) {
            return chain.proceed(request)
        }

        log("--> ${request.method} ${request.url}")
        logHeaders(request.headers)
        val requestBody = request.body
        if (requestBody == null) {
            log("--> END ${request.method}")
        } else if (requestBody.contentType().isText() && !requestBody.isDuplex() && !requestBody.isOneShot()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            log(buffer.readString(requestBody.contentType().charsetOrUtf8()))
            log("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
        } else {
            log("--> END ${request.method} (${requestBody.contentType()} body omitted)")
        }

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        logHeaders(response.headers)
        val responseBody = response.body
        if (responseBody == null) {
            log("<-- END HTTP")
        } else if (responseBody.contentType().isText()) {
            val source = responseBody.source()
            // Requesting Long.MAX_VALUE buffers the whole body, and the buffer is cloned before it
            // is read, so the caller still gets every byte.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            log(buffer.clone().readString(responseBody.contentType().charsetOrUtf8()))
            log("<-- END HTTP (${buffer.size}-byte body)")
        } else {
            log("<-- END HTTP (${responseBody.contentType()} body omitted)")
        }
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            log("${headers.name(i)}: ${headers.value(i)}")
        }
    }

    private fun MediaType?.isText(): Boolean {
        if (this == null) return false
        // For example, application/json; charset=utf-8 and text/plain count as text, while
        // image/png does not, and a null type is never text.
        return type == "text" || subtype.contains("json") || subtype.contains("xml") || subtype == "x-www-form-urlencoded"
    }

    /**
     * Falls back to UTF-8 when the type is null or carries no usable charset parameter.
     */
    private fun MediaType?.charsetOrUtf8(): Charset = this?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    private fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "HttpLog"
    }
}
