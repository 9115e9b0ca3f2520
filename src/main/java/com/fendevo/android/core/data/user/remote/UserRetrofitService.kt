package com.fendevo.android.core.data.user.remote

import com.fendevo.android.core.data.common.remote.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserRetrofitService {

    @GET("user/{userId}")
    suspend fun getUser(@Path("userId") userId: Int): Response<UserGetResponse>

    /**
     * Sets the given extras (and alias) of the user; a null value removes one.
     */
    @PUT("user/{userId}")
    suspend fun putUser(@Path("userId") userId: Int, @Body extras: Map<String, String?>): Response<UserGetResponse>

    @PUT("user/{userId}/password")
    suspend fun putPassword(@Path("userId") userId: Int, @Body body: UserPasswordPutBody): Response<UserGetResponse>

    @Multipart
    @POST("user/{userId}/picture")
    suspend fun postPicture(@Path("userId") userId: Int, @Part picture: MultipartBody.Part): Response<UserPicturePostResponse>

    @DELETE("user/{userId}/picture")
    suspend fun deletePicture(@Path("userId") userId: Int): Response<BaseResponse>
}
