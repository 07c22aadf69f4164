/*
 * Declares the Retrofit endpoints, all suspend functions with nullable replies: the list and
 * template lookups send the type as a query, blank creation and open post a string map as the
 * body, and upload sends a multipart file plus type part. Remove takes an integer id query and
 * rename a bean body. All seven methods carry WithoutStepParse, and the five write calls share
 * OpenTemplate as their reply.
 */
package com.mellavel.ework.data.net

import com.mellavel.ework.data.bean.DocumentResponse
import com.mellavel.ework.data.bean.RenameFileBean
import com.mellavel.ework.data.bean.TemplateResponse
import com.welsalia.base.net.convert.WithoutStepParse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit implements this through create in RetrofitServiceProvider; because every path begins
 * with a slash, it resolves against the host of the base URL and drops any path part of that URL.
 */
interface MainApi {

    /**
     *  3rd列表
     */
    @WithoutStepParse
    @GET("/v3/3rd/list")
    suspend fun getDocumentList(
        @Query("type") type: String
    ): DocumentResponse?


    /**
     *  创建新的3rd文档，获取模板信息
     */
    @WithoutStepParse
    @GET("/v3/3rd/templates")
    suspend fun getTemplateList(
        @Query("type") type: String
    ): TemplateResponse?

    /**
     *  空白模板
     */
    @WithoutStepParse
    @POST("/v3/3rd/blank/templates")
    suspend fun postBlank(
        @Body type: @JvmSuppressWildcards Map<String, String>,
    ): OpenTemplate?

    /**
     * 根据地址打开
     */
    @WithoutStepParse
    @POST("/v3/3rd/app/open")
    suspend fun postOpen(
        @Body id: @JvmSuppressWildcards Map<String, String>,
    ): OpenTemplate?


    /**
     *  上传文件查询服务地址
     */
    @Multipart
    @POST("/v3/3rd/app/upload")
    @WithoutStepParse
    suspend fun postUpload(
        @Part file: MultipartBody.Part,
        @Part type: MultipartBody.Part,
    ): OpenTemplate?


    @WithoutStepParse
    @DELETE("/v3/3rd/remove")
    suspend fun removeFile(
        @Query("id") id: Int,
    ): OpenTemplate?


    @WithoutStepParse
    @PUT("/v3/3rd/rename")
    suspend fun renameFile(
        @Body renameFileBean: RenameFileBean,
    ): OpenTemplate?



}
