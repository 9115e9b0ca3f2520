package com.fendevo.android.core.data.timeline.remote

import com.fendevo.android.core.data.common.remote.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TimelineRetrofitService {

    @GET("whitelabel/{whitelabelId}/timeline")
    suspend fun loadAllTimelineItems(@Path("whitelabelId") whitelabelId: Int, @Query("page") page: Int): Response<TimelineGetResponse>

    @GET("whitelabel/{whitelabelId}/timeline/unread")
    suspend fun loadUnreadTimelineItems(@Path("whitelabelId") whitelabelId: Int, @Query("page") page: Int): Response<TimelineGetResponse>

    @PUT("whitelabel/{whitelabelId}/timeline/read")
    suspend fun markAllAsRead(@Path("whitelabelId") whitelabelId: Int): Response<BaseResponse>
}
