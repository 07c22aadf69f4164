/*
 * Builds one-off HTTP calls through a fluent builder. A factory picks GET, form POST or JSON-body
 * POST; headers and params then collect in maps. request() sends them through a SimpleRequestApi
 * taken from Koin and parses the reply with Moshi into the caller's type, wrapping failures of the
 * call and parse in a Result.
 */
package com.welsalia.common.util

import com.welsalia.common.net.SimpleRequestApi
import com.welsalia.base.net.convert.TypeHelper
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent.inject

object SimpleHttpUtil {

    enum class SimpleRequestMethod {
        Get,
        Post;
    }

    fun get(url: String) = SimpleRequest(url, SimpleRequestMethod.Get)
    fun postFormData(url: String) = SimpleRequest(url, SimpleRequestMethod.Post)
    /**
     * Uses the same Post method as postFormData; the true flag makes request() send the params as
     * a JSON body instead of form fields.
     */
    fun postBody(url: String) = SimpleRequest(url, SimpleRequestMethod.Post, true)

    class SimpleRequest(
        val url: String,
        val method: SimpleRequestMethod,
        val body: Boolean = false,
    ) {

        var headerMap = mutableMapOf<String, String>()
        // Values are Any so JSON bodies keep their types, while GET and form POST send them as
        // toString() text, e.g. 5 becomes "5".
        var paramsMap = mutableMapOf<String, Any>()

        fun addHeader(key: String, value: String) = apply {
            headerMap[key] = value
        }

        fun addParam(key: String, value: Any) = apply {
            paramsMap[key] = value
        }

        // Inline and reified so T::class.java is available at the call site to build the Moshi
        // adapter.
        suspend inline fun <reified T> request(): Result<T> {
            // Moshi is resolved before runCatching, so a failed lookup here is thrown rather than
            // returned as a failed Result.
            val moshi = inject<Moshi>(Moshi::class.java).value
            return runCatching {
                val response = when (method) {
                    SimpleRequestMethod.Get -> {
                        val api = inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
                        api.get(url, paramsMap.mapValues { it.value.toString() }, headerMap)
                    }

                    else -> {
                        if (body) {
                            val api = inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
                            api.postBody(
                                url,
                                moshi.adapter<Map<String, Any>>(object : TypeHelper<Map<String, Any>>() {}.getType())
                                    .toJson(paramsMap)
                                    .toRequestBody("application/json".toMediaTypeOrNull()), headerMap
                            )
                        } else {
                            val api = inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
                            api.postFormData(url, paramsMap.mapValues { it.value.toString() }, headerMap)
                        }
                    }
                }
                // A missing body throws, and a null parse result throws through !!, so both become
                // a Result failure.
                response.body()?.string()?.let { responseStr ->
                    moshi.adapter(T::class.java).fromJson(responseStr)!!
                } ?: throw Throwable("response body is null")
            }
        }
    }

}
