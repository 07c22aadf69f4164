/*
 * Retrofit converter factory that can only be built through create, which adds to the given Moshi
 * a rule for the raw AhzyCommonResponse class. Every response type goes to
 * AhzyMoshiResponseBodyConverter, together with an adapter for the declared type, the same Moshi
 * and whether the method carries WithoutStepParse. Request bodies are handed to a
 * MoshiConverterFactory built over that Moshi.
 */
package com.welsalia.common.net

import com.welsalia.base.net.convert.WithoutStepParse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

/**
 * Writes request bodies as JSON; reads answers through [AhzyMoshiResponseBodyConverter], which
 * unwraps {code, msg, data} unless the method carries [WithoutStepParse].
 */
class AhzyMoshiConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    companion object {
        /**
         * The envelope is read as the raw AhzyCommonResponse, whose data is then read as Any.
         */
        fun create(moshi: Moshi) = AhzyMoshiConverterFactory(
            moshi.newBuilder()
                .add { type, _, m ->
                    if (type == AhzyCommonResponse::class.java) {
                        // Matches only the raw class, not a parameterized AhzyCommonResponse<T>;
                        // returning null lets Moshi fall through to its other factories.
                        m.adapter<AhzyCommonResponse<Any>>(Types.newParameterizedType(AhzyCommonResponse::class.java, Any::class.java))
                    } else {
                        null
                    }
                }
                .build()
        )
    }

    private val requestFactory = MoshiConverterFactory.create(moshi)

    /**
     * Never returns null, so this factory accepts every response type it is asked to convert.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = AhzyMoshiResponseBodyConverter(
        moshi.adapter<Any>(type),
        moshi,
        annotations.any { it is WithoutStepParse }
    )

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
