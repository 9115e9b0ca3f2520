package com.fendevo.android.core.data.event.remote

import com.fendevo.android.core.data.message.remote.UpdateItemFlagsRequest
import com.fendevo.android.core.data.message.remote.UpdateItemFlagsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The event calls of the API.
 */
internal interface EventRetrofitService {

    /**
     * A page of the menu's events from a month ago on, by date; pages count from 0.
     */
    @GET("menu/{menuId}/events")
    suspend fun loadEvents(@Path("menuId") menuId: Int, @Query("page") page: Int): Response<EventGetResponse>

    @GET("menu/{menuId}/events/{itemId}")
    suspend fun loadEvent(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int): Response<EventDetailGetResponse>

    @PUT("menu/{menuId}/item/{itemId}/flags")
    suspend fun updateItemFlags(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int, @Body request: UpdateItemFlagsRequest): Response<UpdateItemFlagsResponse>
}
