/*
 * Retrofit calls for the two OAuth steps: trading an authorization code for an access token and
 * openid, then reading the profile with those two.
 */
package com.welsalia.wechatloginpay

import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 微信开放平台的网页授权接口
 */
interface WechatApi {

    @GET("sns/oauth2/access_token")
    suspend fun getAccessToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): WxTokenBean

    @GET("sns/userinfo")
    suspend fun getUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String
    ): WxUserInfoBean
}
