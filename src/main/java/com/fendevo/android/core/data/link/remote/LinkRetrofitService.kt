package com.fendevo.android.core.data.link.remote

import com.fendevo.android.core.data.message.remote.UpdateItemFlagsRequest
import com.fendevo.android.core.data.message.remote.UpdateItemFlagsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The link calls of the API.
 */
internal interface LinkRetrofitService {

    /**
     * A page of the menu's links, by weight; pages count from 0.
     */
    @GET("menu/{menuId}/links")
    suspend fun loadLinks(@Path("menuId") menuId: Int, @Query("page") page: Int): Response<LinkGetResponse>

    @GET("menu/{menuId}/links/{itemId}")
    suspend fun loadLink(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int): Response<LinkDetailGetResponse>

    /**
     * The url to open for the link, filled in for the current user.
     */
    @GET("menu/{menuId}/links/{itemId}/resolve")
    suspend fun resolveLink(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int): Response<LinkResolveGetResponse>

    @PUT("menu/{menuId}/item/{itemId}/flags")
    suspend fun updateItemFlags(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int, @Body request: UpdateItemFlagsRequest): Response<UpdateItemFlagsResponse>
}
