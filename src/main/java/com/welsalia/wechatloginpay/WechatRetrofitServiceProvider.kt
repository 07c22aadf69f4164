/*
 * Builds a Retrofit client for WechatApi with a Moshi converter and no interceptors, pointed at
 * the scheme, host and port the app's own API uses.
 */
package com.welsalia.wechatloginpay

import com.welsalia.base.net.BaseRetrofitServiceProvider
import com.welsalia.common.net.Url
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * 微信 sns 接口的客户端；微信服务端由本机服务里的替身应答，地址与 [Url] 同一组设置
 */
class WechatRetrofitServiceProvider : BaseRetrofitServiceProvider() {

    override fun addCallAdapterFactories(builder: Retrofit.Builder) {
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {
    }

    fun getWechatApi(): WechatApi {
        // The trailing slash lets Retrofit resolve the relative sns paths beneath the base.
        val baseUrl = Url.API_SCHEMA + "://" + Url.API_DOMAIN + ":" + Url.API_PORT + "/"
        return genRetrofitClient(baseUrl).create(WechatApi::class.java)
    }
}
