/*
 * Defines the suspend contract for social threads: loading, posting, editing and deleting entries
 * attached to a target picked by a SocialType and item Id, plus replies, likes, likers and read
 * marks on a single entry. Paged loads and liker lists may hold null elements, which callers must
 * skip. A new post takes a list of media parts, while an update takes at most one part, which may
 * be null.
 */
package com.fendevo.android.core.data.social

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialEntity
import com.fendevo.android.core.domain.social.SocialLikerEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface SocialRemoteDataSource {
    suspend fun loadSocialItems (socialType: SocialType, itemId: Id, page: Int): PagedResponse<SocialEntity?>
    suspend fun loadRepliesToSocial (socialId: Id, page: Int): PagedResponse<SocialEntity?>
    suspend fun loadSingleSocial (socialType: SocialType, itemId: Id, socialId: Id): SocialEntity
    suspend fun postSocial (socialType: SocialType, itemId: Id, message: RequestBody, media: List<MultipartBody.Part>): SocialEntity
    suspend fun postReply (socialId: Id, message: RequestBody): SocialEntity
    suspend fun updateSingleSocial (socialType: SocialType, itemId: Id, socialId: Id, message: RequestBody, media: MultipartBody.Part?): SocialEntity
    suspend fun deleteSocial (socialType: SocialType, itemId: Id, socialId: Id): Boolean
    suspend fun deleteReply (socialId: Id, subSocialId: Id): Boolean
    suspend fun toggleLike (socialId: Id, isLiked: Boolean): SocialEntity
    suspend fun getLikers (socialId: Id): List<SocialLikerEntity?>
    suspend fun readSocial (socialId: Id): SocialEntity
}
