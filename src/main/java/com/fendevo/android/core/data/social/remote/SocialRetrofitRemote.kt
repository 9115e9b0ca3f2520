/*
 * Carries out the social calls through SocialRetrofitService and maps each answer to domain
 * entities, wrapping every request in deliverErrorCall from BaseRemote. Answers that carry one
 * post or reply go through single, which throws IncrowdException 30 when the item is absent. Paged
 * answers become a PagedResponse whose items may include nulls from the mapper. The SocialType of
 * a call becomes the first segment of its path.
 */
package com.fendevo.android.core.data.social.remote

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.social.SocialRemoteDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialEntity
import com.fendevo.android.core.domain.social.SocialLikerEntity
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SocialRetrofitRemote(
    private val service: SocialRetrofitService,
    private val mapper: SocialRemoteResponseMapper,
    private val likerMapper: SocialRemoteLikerResponseMapper
) : BaseRemote(), SocialRemoteDataSource {

    /**
     * The first path segment: "menu" or "item".
     */
    private val SocialType.path: String
        get() = name.lowercase(Locale.ROOT)

    /**
     * Missing results give an empty page, and missing paging info counts as no more pages.
     */
    override suspend fun loadSocialItems(socialType: SocialType, itemId: Id, page: Int): PagedResponse<SocialEntity?> {
        val response = deliverErrorCall { service.loadSocialItems(socialType.path, itemId.value, page) }
        return PagedResponse(response.results.orEmpty().map { mapper.mapTo(it) }, response.pagingInfo?.isMoreAvailable ?: false)
    }

    /**
     * Replies come in the same page shape as posts and are mapped by the same mapper.
     */
    override suspend fun loadRepliesToSocial(socialId: Id, page: Int): PagedResponse<SocialEntity?> {
        val response = deliverErrorCall { service.loadReplies(socialId.value, page) }
        return PagedResponse(response.results.orEmpty().map { mapper.mapTo(it) }, response.pagingInfo?.isMoreAvailable ?: false)
    }

    override suspend fun loadSingleSocial(socialType: SocialType, itemId: Id, socialId: Id): SocialEntity =
        single(deliverErrorCall { service.loadSingleSocial(socialType.path, itemId.value, socialId.value) })

    override suspend fun postSocial(socialType: SocialType, itemId: Id, message: RequestBody, media: List<MultipartBody.Part>): SocialEntity =
        single(deliverErrorCall { service.postSocial(socialType.path, itemId.value, message, media) })

    override suspend fun postReply(socialId: Id, message: RequestBody): SocialEntity =
        single(deliverErrorCall { service.postReply(socialId.value, message) })

    override suspend fun updateSingleSocial(socialType: SocialType, itemId: Id, socialId: Id, message: RequestBody, media: MultipartBody.Part?): SocialEntity =
        single(deliverErrorCall { service.updateSingleSocial(socialType.path, itemId.value, socialId.value, message, media) })

    /**
     * Deletes report success through the answer's isSuccessful() rather than through a returned
     * item.
     */
    override suspend fun deleteSocial(socialType: SocialType, itemId: Id, socialId: Id): Boolean =
        deliverErrorCall { service.deleteSocial(socialType.path, itemId.value, socialId.value) }.isSuccessful()

    override suspend fun deleteReply(socialId: Id, subSocialId: Id): Boolean =
        deliverErrorCall { service.deleteReply(socialId.value, subSocialId.value) }.isSuccessful()

    /**
     * [isLiked] is the current state: a liked item is unliked, any other liked.
     */
    override suspend fun toggleLike(socialId: Id, isLiked: Boolean): SocialEntity =
        single(deliverErrorCall { if (isLiked) service.dislikeSocial(socialId.value) else service.likeSocial(socialId.value) })

    /**
     * The answer's paging info is not read; the list holds only the likers of this one answer.
     */
    override suspend fun getLikers(socialId: Id): List<SocialLikerEntity?> {
        val response = deliverErrorCall { service.getLikers(socialId.value) }
        return response.results.orEmpty().map { likerMapper.mapTo(it) }
    }

    override suspend fun readSocial(socialId: Id): SocialEntity =
        single(deliverErrorCall { service.readSocial(socialId.value) })

    /**
     * Shared by every call that answers with a single item.
     */
    private fun single(response: SocialSingleGetResponse): SocialEntity =
        response.item?.let { mapper.mapTo(it) } ?: throw IncrowdException(30, "Unable to parse/retrieve item from api")
}
