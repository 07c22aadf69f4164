/*
 * Adds headers to each outgoing OkHttp request: every non-null entry of the shared parameter map,
 * a millisecond timestamp and an AES/CBC ciphertext derived from that timestamp. intercept
 * rebuilds the request through processToHeader, which calls encrypt and then buildRequest. The map
 * is read per request, so changes made to the same map object affect later calls.
 */
package com.welsalia.common.net

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AhzyHeaderParamsInterceptor(val mNetParas: Map<String, Any?>) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = processToHeader(request)
        return chain.proceed(request)
    }

    @Throws(IOException::class)
    fun processToHeader(request: Request): Request {
        val builder = request.newBuilder()
        try {
            for (key in mNetParas.keys) {
                val value = mNetParas[key]
                if (value != null) {//header的value不能为空
                    // addHeader appends, so a key already on the request gets a second value
                    // rather than being replaced.
                    builder.addHeader(key, value.toString() + "")
                }
            }
            val timestamp = System.currentTimeMillis().toString()
            builder.addHeader(AhzyNetConfig.HEADER_TIMESTAMP, timestamp)
            // The IV is "aes" plus the timestamp: a 13-digit millisecond value gives 3 + 13 = 16
            // bytes, the block size AES/CBC needs for its IV.
            val encrypt = encrypt(timestamp + "YOUR_CONTENT_SALT", "aes$timestamp")
            builder.addHeader(AhzyNetConfig.HEADER_CONTENT, encrypt)

            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is rethrown as IOException, the exception type OkHttp reports as a
            // failed call.
            throw IOException("make header fail-->" + e.message)
        }

    }

    fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }

    fun encrypt(content: String, iv: String): String {
        var result: ByteArray? = null
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec("0000000000000000".toByteArray(), "AES")
            val ivSpec = IvParameterSpec(iv.toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            result = cipher.doFinal(content.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()

        }

        // NO_WRAP keeps the Base64 output on one line, as a header value requires.
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

}
