package com.fendevo.android.core.data.message.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The message calls of the API.
 */
internal interface MessageRetrofitService {

    /**
     * A page of the menu's messages, newest first; with [after] the page after that message.
     */
    @GET("menu/{menuId}/messages")
    suspend fun loadMessages(@Path("menuId") menuId: Int, @Query("layout") layout: String, @Query("after") after: Int?): Response<MessageGetResponse>

    @GET("menu/{menuId}/messages/{itemId}")
    suspend fun loadMessage(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int): Response<MessageDetailGetResponse>

    /**
     * Sets the flags of any item of a menu (message, event, link); null flags stay as they are.
     */
    @PUT("menu/{menuId}/item/{itemId}/flags")
    suspend fun updateItemFlags(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int, @Body request: UpdateItemFlagsRequest): Response<UpdateItemFlagsResponse>
}
