/*
 * Retrofit declaration of the single call that loads all menus.
 */
package com.fendevo.android.core.data.menu.remote

import retrofit2.Response
import retrofit2.http.GET

interface MenuRetrofitService {

    @GET("menu")
    suspend fun loadMenu(): Response<MenuGetResponse>
}
