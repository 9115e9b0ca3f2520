package com.fendevo.android.core.data.unread.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UnreadRetrofitService {

    @GET("whitelabel/{whitelabelId}/unread/count")
    suspend fun loadUnreadCount(@Path("whitelabelId") whitelabelId: Int): Response<UnreadCountResponse>
}
