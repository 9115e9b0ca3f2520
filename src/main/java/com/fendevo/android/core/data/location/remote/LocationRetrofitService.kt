package com.fendevo.android.core.data.location.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The location calls of the API.
 */
interface LocationRetrofitService {

    /**
     * A page of the menu's locations, last modified first. [start] -1 asks for the first page;
     * otherwise the page holds the locations modified before [before] (ISO 8601).
     */
    @GET("menu/{menuId}/locations")
    suspend fun getLocations(@Path("menuId") menuId: Int, @Query("start") start: Int?, @Query("before") before: String?): Response<LocationGetResponses>

    @GET("menu/{menuId}/locations/{itemId}")
    suspend fun getLocationDetails(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int): Response<LocationDetailGetResponse>

    @GET("whitelabel/{whitelabelId}/locations/definitions")
    suspend fun getLocationDefinitionResponse(@Path("whitelabelId") whitelabelId: Int): Response<LocationDefinitionGetResponse>
}
