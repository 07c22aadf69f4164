/*
 * Configures the main Retrofit client: a Moshi converter, a domain-checked hostname verifier when
 * the scheme is https, the common header interceptor and body logging in debug builds only.
 * mainApi builds a new Retrofit client and API proxy on every access, using the base URL assembled
 * from Url. The class and ahzyBaseUrl are open, so subclasses can change the base URL.
 */
package com.welsalia.common.net

import android.app.Application
import com.welsalia.base.net.BaseRetrofitServiceProvider
import com.welsalia.base.net.interceptor.HttpLoggingInterceptor
import com.welsalia.common.IAhzyParamsProvider
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

open class AhzyRetrofitServiceProvider : BaseRetrofitServiceProvider() {
    override fun addCallAdapterFactories(builder: Retrofit.Builder) {
        // Although this is the call-adapter hook, it registers a converter built from the base
        // class's moshi instance.
        builder.addConverterFactory(AhzyMoshiConverterFactory.create(moshi))
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {

        // The custom verifier and socket factory are installed only for https, so plain http keeps
        // the client defaults.
        if (Url.API_SCHEMA == "https") {
            builder.hostnameVerifier(verifyHostnameVerifier)
            builder.sslSocketFactory(trustSSLSocketFactory, trustManager)
        }

        builder.addInterceptor(AhzyHeaderParamsInterceptor(AhzyNetConfig.COMMON_HEADERS))

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // The cast throws ClassCastException if the Koin-provided Application does not implement
        // IAhzyParamsProvider.
        val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as IAhzyParamsProvider).isDebug
        httpLoggingInterceptor.level(if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor)

    }

    open val ahzyBaseUrl: String
        get() {
            return Url.API_SCHEMA + "://" + Url.API_DOMAIN + ":" + Url.API_PORT + "/"
        }

    fun genRetrofitClient(): Retrofit {
        return genRetrofitClient(ahzyBaseUrl)
    }

    val mainApi: AhzyApi
        get() = genRetrofitClient().create(AhzyApi::class.java)


}
