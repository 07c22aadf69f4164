/*
 * Declares a generic Retrofit API. Each endpoint takes its path or full URL, headers and
 * parameters at call time, so one interface covers GET, form POST, raw-body POST, DELETE, form
 * PUT, multipart upload and ranged download. The suspend methods return the raw Response with an
 * unparsed body. download returns a Call so the caller can stream the body.
 */
package com.rainy.core.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CoreService {

    @GET
    suspend fun doGet(@HeaderMap headers: HashMap<String, String>, @Url url: String): Response<ResponseBody>?

    @FormUrlEncoded
    @POST("{path}")
    suspend fun doPost(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: HashMap<String, String>,
        @FieldMap params: HashMap<String, Any?>
    ): Response<ResponseBody>?

    @POST("{path}")
    suspend fun doBody(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: HashMap<String, String>,
        @Body body: RequestBody
    ): Response<ResponseBody>?

    @DELETE
    suspend fun doDelete(
        @Url path: String,
        @HeaderMap headers: HashMap<String, String>,
        @QueryMap maps: Map<String, Any?>
    ): Response<ResponseBody>?

    @FormUrlEncoded
    @PUT
    suspend fun doPut(
        @Url path: String,
        @HeaderMap headers: HashMap<String, String>,
        @FieldMap maps: HashMap<String, Any?>
    ): Response<ResponseBody>?

    @Multipart
    @POST
    suspend fun upload(
        @Url url: String, @HeaderMap headers: HashMap<String, String>,
        @QueryMap maps: Map<String, Any?>,
        @PartMap files: Map<String, RequestBody>
    ): Response<ResponseBody>?

    @GET
    @Streaming
    fun download(@Header("RANGE") start: String, @Url url: String): Call<ResponseBody>
}
