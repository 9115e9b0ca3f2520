/*
 * Retrofit interface for the status endpoint.
 */
package com.fendevo.android.core.data.service.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface StatusRetrofitService {

  @GET
  suspend fun getStatusMessage(
    @Url url: String = "${LibraryApp.getGlobals().API_STATUS_URL}status"
  ): Response<StatusGetResponse>

}
