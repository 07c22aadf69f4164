/*
 * Retrofit service for the library's server, each endpoint a suspend function. Several endpoints
 * come in pairs, one plain and one under a withOutToken path. The plain WeChat and Alipay status
 * checks answer a Boolean, while their withOutToken forms answer an OrderStatusWithOutTokenResp.
 * The order calls all take a PayOrderReq body, and the status calls take ids as query parameters.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.AlipaySignResp
import com.welsalia.common.data.bean.AlipaySignStatusResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SendPhoneCodeReq
import com.welsalia.common.data.bean.SendPhoneCodeResp
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.UserGoodTokenInfo
import com.welsalia.common.data.bean.WeChatOrderResp
import com.welsalia.statistics.db.entity.StatisticsEntity
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The library's server. Every answer is the envelope {code, msg, data}; the converter hands back
 * data when code is 200 and throws otherwise. Signed-in calls carry the Authorization header.
 */
interface AhzyApi {

    @POST("/v3/user/login")
    suspend fun login(@Body loginReq: LoginReq): LoginResp<User>

    /**
     * umAppkey and verifyId go in the query string, while the LoginReq travels as the JSON body.
     */
    @POST("/v3/user/phone/oneKeyLogin")
    suspend fun phoneOneKeyLogin(
        @Query("umAppkey") umAppkey: String,
        @Query("verifyId") verifyId: String,
        @Body loginReq: LoginReq
    ): LoginResp<User>

    @POST("/v3/user/phone/code")
    suspend fun sendPhoneCode(@Body sendPhoneCodeReq: SendPhoneCodeReq): SendPhoneCodeResp

    @POST("/v3/user/phone/codeLogin")
    suspend fun phoneCodeLogin(@Body loginReq: LoginReq): LoginResp<User>

    @GET("/v3/user/info")
    suspend fun getUserInfo(): User

    /**
     * Declared Any, so the data is read as untyped JSON values rather than a bean.
     */
    @POST("/v3/user/logout")
    suspend fun logout(): Any

    /**
     * goodGroupId and goodType go in the query string; the withOutToken variant below takes the
     * same pair.
     */
    @GET("/v3/good/list")
    suspend fun getGoodList(
        @Query("goodGroupId") goodGroupId: String,
        @Query("goodType") goodType: String
    ): List<GoodInfo>

    @GET("/v3/good/withOutToken/list")
    suspend fun getGoodListWithOutToken(
        @Query("goodGroupId") goodGroupId: String,
        @Query("goodType") goodType: String
    ): List<GoodInfo>

    @GET("/v3/good/withOutToken/info")
    suspend fun getGoodInfoWithOutToken(@Query("id") id: Long): GoodInfo?

    @GET("/v3/good/token/info")
    suspend fun getUserGoodTokenInfo(): UserGoodTokenInfo?

    @POST("/v3/good/token/consume")
    suspend fun consumeUserOneGoodToken(): Any

    /**
     * Both WeChat order calls take the same PayOrderReq body and answer a WeChatOrderResp.
     */
    @POST("/v3/order/wechat")
    suspend fun weChatOrder(@Body payOrderReq: PayOrderReq): WeChatOrderResp

    @POST("/v3/order/wechat/withOutToken")
    suspend fun weChatOrderWithOutToken(@Body payOrderReq: PayOrderReq): WeChatOrderResp

    /**
     * true once the order is paid
     */
    @GET("/v3/order/wechat/status")
    suspend fun queryWeChatOrderStatus(
        @Query("prepayId") prepayId: String,
        @Query("storeType") storeType: String
    ): Boolean

    /**
     * Same query as queryWeChatOrderStatus, but the answer is an OrderStatusWithOutTokenResp
     * instead of a Boolean.
     */
    @GET("/v3/order/wechat/withOutToken/status")
    suspend fun queryWeChatOrderStatusWithOutToken(
        @Query("prepayId") prepayId: String,
        @Query("storeType") storeType: String
    ): OrderStatusWithOutTokenResp

    @POST("/v3/order/alipay")
    suspend fun alipayOrder(@Body payOrderReq: PayOrderReq): AlipayOrderResp

    @POST("/v3/order/alipay/withOutToken")
    suspend fun alipayOrderWithOutToken(@Body payOrderReq: PayOrderReq): AlipayOrderResp

    /**
     * true once the order is paid
     */
    @GET("/v3/order/alipay/status")
    suspend fun queryAlipayOrderStatus(
        @Query("packetId") packetId: String,
        @Query("outTradeNo") outTradeNo: String
    ): Boolean

    /**
     * Unlike queryAlipayOrderStatus, this takes packetSha in place of packetId.
     */
    @GET("/v3/order/alipay/withOutToken/status")
    suspend fun queryAlipayOrderStatusWithOutToken(
        @Query("packetSha") packetSha: String,
        @Query("outTradeNo") outTradeNo: String
    ): OrderStatusWithOutTokenResp

    /**
     * applyAlipaySign answers an AlipaySignResp, queryAlipaySign looks up status by the numeric
     * recordId, and applyAlipayPaySign answers an AlipayOrderResp like a plain Alipay order.
     */
    @POST("/v3/order/alipay/sign")
    suspend fun applyAlipaySign(@Body payOrderReq: PayOrderReq): AlipaySignResp

    @GET("/v3/order/alipay/sign/status")
    suspend fun queryAlipaySign(@Query("recordId") recordId: Long): AlipaySignStatusResp

    @POST("/v3/order/alipay/paySign")
    suspend fun applyAlipayPaySign(@Body payOrderReq: PayOrderReq): AlipayOrderResp

    /**
     * Declared nullable; it takes the same packetSha and channel query pair as getAdOption.
     */
    @GET("/v3/app/update")
    suspend fun queryUpdateInfo(
        @Query("packetSha") packetSha: String,
        @Query("channel") channel: String
    ): UpdateInfo?

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    @POST("/v3/app/feedback")
    suspend fun feedback(@Body feedback: Feedback): Any

    @GET("/v3/app/adOption")
    suspend fun getAdOption(
        @Query("packetSha") packetSha: String,
        @Query("channel") channel: String
    ): AdOptionInfo

    /**
     * The whole list of StatisticsEntity rows is sent as one JSON array body.
     */
    @POST("/v3/app/statistics")
    suspend fun uploadStatistics(@Body statisticsList: List<StatisticsEntity>): Any
}
