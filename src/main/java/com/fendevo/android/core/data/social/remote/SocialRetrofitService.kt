/*
 * Declares the Retrofit endpoints for social items as suspend calls that return the raw Response,
 * so callers must check the status and body themselves. Item-level routes put the SocialType
 * string and item id in the path, while reply, like and read routes address a social id directly.
 */
package com.fendevo.android.core.data.social.remote

import com.fendevo.android.core.data.common.remote.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SocialRetrofitService {

    /**
     * For example, socialType "x", itemId 5 and page 2 request x/5/social?page=2.
     */
    @GET("{socialType}/{itemId}/social")
    suspend fun loadSocialItems(@Path("socialType") socialType: String, @Path("itemId") itemId: Int, @Query("page") page: Int): Response<SocialGetResponse>

    /**
     * Replies are listed under the parent social's own social collection, so the item type is not
     * needed.
     */
    @GET("social/{socialId}/social")
    suspend fun loadReplies(@Path("socialId") socialId: Int, @Query("page") page: Int): Response<SocialGetResponse>

    @GET("{socialType}/{itemId}/social/{socialId}")
    suspend fun loadSingleSocial(@Path("socialType") socialType: String, @Path("itemId") itemId: Int, @Path("socialId") socialId: Int): Response<SocialSingleGetResponse>

    /**
     * The message goes in a part named "message", and each media part is sent with the name and
     * headers it already carries.
     */
    @Multipart
    @POST("{socialType}/{itemId}/social")
    suspend fun postSocial(@Path("socialType") socialType: String, @Path("itemId") itemId: Int, @Part("message") message: RequestBody, @Part media: List<MultipartBody.Part>): Response<SocialSingleGetResponse>

    @Multipart
    @POST("social/{socialId}/social")
    suspend fun postReply(@Path("socialId") socialId: Int, @Part("message") message: RequestBody): Response<SocialSingleGetResponse>

    /**
     * A null media part is left out of the multipart body, so the message can be updated on its
     * own.
     */
    @Multipart
    @PUT("{socialType}/{itemId}/social/{socialId}")
    suspend fun updateSingleSocial(@Path("socialType") socialType: String, @Path("itemId") itemId: Int, @Path("socialId") socialId: Int, @Part("message") message: RequestBody, @Part media: MultipartBody.Part?): Response<SocialSingleGetResponse>

    @DELETE("{socialType}/{itemId}/social/{socialId}")
    suspend fun deleteSocial(@Path("socialType") socialType: String, @Path("itemId") itemId: Int, @Path("socialId") socialId: Int): Response<BaseResponse>

    @DELETE("social/{socialId}/social/{subSocialId}")
    suspend fun deleteReply(@Path("socialId") socialId: Int, @Path("subSocialId") subSocialId: Int): Response<BaseResponse>

    /**
     * Liking uses POST on this path and unliking uses DELETE on the same path; both return the
     * updated social item.
     */
    @POST("social/{socialId}/like")
    suspend fun likeSocial(@Path("socialId") socialId: Int): Response<SocialSingleGetResponse>

    @DELETE("social/{socialId}/like")
    suspend fun dislikeSocial(@Path("socialId") socialId: Int): Response<SocialSingleGetResponse>

    @GET("social/{socialId}/likes")
    suspend fun getLikers(@Path("socialId") socialId: Int): Response<SocialLikersGetResponse>

    /**
     * Uses PUT to mark the social item as read, and returns the updated item.
     */
    @PUT("social/{socialId}/read")
    suspend fun readSocial(@Path("socialId") socialId: Int): Response<SocialSingleGetResponse>

}
