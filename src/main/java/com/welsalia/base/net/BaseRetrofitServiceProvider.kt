package com.welsalia.base.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit clients; subclasses add their converter and call adapter factories and their
 * interceptors.
 */
abstract class BaseRetrofitServiceProvider {

    val moshi: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * Adds the converter and call adapter factories the client uses.
     */
    abstract fun addCallAdapterFactories(builder: Retrofit.Builder)

    abstract fun addInterceptors(builder: OkHttpClient.Builder)

    fun genRetrofitClient(baseUrl: String): Retrofit {
        val clientBuilder = OkHttpClient.Builder()
        addInterceptors(clientBuilder)
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
        addCallAdapterFactories(builder)
        return builder.build()
    }
}
