/*
 * Declares the Retrofit endpoints of a session: POST to create one, DELETE to end it, and PUT to
 * store the notification settings.
 */
package com.fendevo.android.core.data.session.remote

import com.fendevo.android.core.data.common.remote.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface SessionRetrofitService {

    @POST("session")
    suspend fun login(@Body body: SessionPostBody): Response<SessionGetResponse>

    /**
     * The token travels in the Session-Token header, not in the body or the path.
     */
    @DELETE("session")
    suspend fun logout(@Header("Session-Token") sessionToken: String): Response<BaseResponse>

    @PUT("session/notifications")
    suspend fun putNotificationSettings(@Body body: NotificationSettingsPutBody): Response<BaseResponse>
}
