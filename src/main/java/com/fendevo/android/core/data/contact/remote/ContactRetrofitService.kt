package com.fendevo.android.core.data.contact.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The contact calls of the API.
 */
interface ContactRetrofitService {

    /**
     * A page of the menu's contacts, last modified first. [start] -1 asks for the first page;
     * otherwise the page holds the contacts modified before [before] (ISO 8601).
     */
    @GET("menu/{menuId}/contacts")
    suspend fun getContacts(@Path("menuId") menuId: Int, @Query("start") start: Int?, @Query("before") before: String?): Response<ContactGetResponses>

    @GET("menu/{menuId}/contacts/{itemId}")
    suspend fun getContactDetails(@Path("menuId") menuId: Int, @Path("itemId") itemId: Int): Response<ContactDetailGetResponse>

    @GET("whitelabel/{whitelabelId}/contacts/definitions")
    suspend fun getContactDefinitionResponse(@Path("whitelabelId") whitelabelId: Int): Response<ContactDefinitionGetResponse>
}
