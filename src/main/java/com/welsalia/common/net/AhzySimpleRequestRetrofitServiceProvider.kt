/*
 * Builds a Retrofit client for raw requests: no converter or header interceptor, so
 * SimpleRequestApi receives bodies unparsed and without common headers. TLS setup is applied
 * regardless of scheme and uses the verifier that does not pin API_DOMAIN. Logging follows the
 * same debug switch as the main provider.
 */
package com.welsalia.common.net

import android.app.Application
import com.welsalia.base.net.BaseRetrofitServiceProvider
import com.welsalia.base.net.interceptor.HttpLoggingInterceptor
import com.welsalia.common.IAhzyParamsProvider
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

class AhzySimpleRequestRetrofitServiceProvider : BaseRetrofitServiceProvider() {
    override fun addCallAdapterFactories(builder: Retrofit.Builder) {

    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {

        // Any host the platform verifier accepts passes here, so absolute URLs on other domains
        // can be called.
        builder.hostnameVerifier(withoutVerifyHostnameVerifier)
        builder.sslSocketFactory(trustSSLSocketFactory, trustManager)


        val httpLoggingInterceptor = HttpLoggingInterceptor()
        val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as IAhzyParamsProvider).isDebug
        httpLoggingInterceptor.level(if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor)

    }

    fun getSimpleRequestApi(): SimpleRequestApi {
        // The base URL only resolves relative paths; an absolute URL passed to get replaces it.
        val baseUrl = Url.API_SCHEMA + "://" + Url.API_DOMAIN + ":" + Url.API_PORT + "/"
        return genRetrofitClient(baseUrl).create(SimpleRequestApi::class.java)

    }

}
