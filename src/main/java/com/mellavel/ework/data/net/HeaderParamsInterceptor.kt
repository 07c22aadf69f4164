/*
 * Adds a fixed set of headers to every outgoing OkHttp request. intercept rebuilds the request
 * through processToHeader, which copies each entry of the map given at construction into a header
 * and then hands the new request down the chain. Any failure while building is rethrown as an
 * IOException, so the call fails in the normal way.
 */
package com.mellavel.ework.data.net

import android.annotation.SuppressLint
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 头参拦截器
 */
class HeaderParamsInterceptor : Interceptor {

    /**
     * 公共参数
     */
    private val mNetParas: Map<String, Any>

    constructor(mNetParas: Map<String, Any>) {
        this.mNetParas = mNetParas
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //构造新的Requtest对象
        request = processToHeader(request)
        return chain.proceed(request)
    }

    /**
     * 添加公共参数
     */
    @SuppressLint("SuspiciousIndentation")
    private fun processToHeader(request: Request): Request {
        val headerBuilder =
            request.newBuilder()
        try {
            //process header
            for (key in mNetParas.keys) {
                // addHeader appends rather than replaces, so a header of the same name already on
                // the request stays alongside this one.
                headerBuilder.addHeader(key, ("" + mNetParas[key]))
            }
            return buildRequest(headerBuilder)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("make header fail-->" + e.message)
        }
    }

    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }


}
