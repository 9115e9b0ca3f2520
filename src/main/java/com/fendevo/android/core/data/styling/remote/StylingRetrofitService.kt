package com.fendevo.android.core.data.styling.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Streaming

interface StylingRetrofitService {

    @Streaming
    @GET("whitelabel/{whitelabelId}/styling")
    suspend fun getStyling(
        @Header("Authorization") authorization: String,
        @Path("whitelabelId") whitelabelId: String
    ): Response<ResponseBody>

    @GET("whitelabel/subdomain/{subdomain}")
    suspend fun getSubdomainInfo(@Path("subdomain") subdomain: String): Response<SubdomainInfoJson>
}
