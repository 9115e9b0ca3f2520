package com.fendevo.android.core.data.search.remote

import com.fendevo.android.core.data.message.remote.UpdateItemFlagsRequest
import com.fendevo.android.core.data.message.remote.UpdateItemFlagsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The search calls of the API.
 */
internal interface SearchRetrofitService {

    /**
     * A page of the items matching [query]; [models] and [menus] are comma-joined filters, empty
     * for all. Pages count from 0.
     */
    @GET("whitelabel/{whitelabelId}/search")
    suspend fun loadSearchItems(@Path("whitelabelId") whitelabelId: Int, @Query("query") query: String, @Query("page") page: Int, @Query("models") models: String, @Query("menus") menus: String): Response<SearchGetResponse>

    @PUT("menu/{menuId}/item/{itemId}/flags")
    suspend fun updateItemFlags(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int, @Body request: UpdateItemFlagsRequest): Response<UpdateItemFlagsResponse>
}
