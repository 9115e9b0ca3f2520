/*
 * Declares the data contract for social posts tied to an item: loading a paged feed, reading
 * single posts, likes, replies, posting and deleting. Feed loads return nothing, and the interface
 * exposes their results only through the socialItems and isMoreAvailable flows, while single-post
 * operations return the resulting SocialEntity directly.
 */
package com.fendevo.android.core.domain.social

import android.net.Uri

import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id

import kotlinx.coroutines.flow.Flow

interface SocialRepository: BaseRepository {
    suspend fun loadSocialItems(socialType: SocialType, itemId: Id)
    /**
     * Takes an explicit page number, so the caller tracks which page to request next.
     */
    suspend fun loadMoreSocialItems(socialType: SocialType, itemId: Id, page: Int)
    fun socialItems(id: Id = Id.UNKNOWN): Flow<List<SocialEntity>>
    fun isMoreAvailable(): Flow<Boolean>

    suspend fun loadMediaItem(socialType: SocialType, itemId: Id, socialId: Id): SocialEntity
    suspend fun readSocial(socialId: Id): SocialEntity

    suspend fun toggleLike(socialId: Id, isLiked: Boolean): SocialEntity
    suspend fun loadLikers(socialId: Id): List<SocialLikerEntity>

    suspend fun loadReplies(socialId: Id, page: Int)
    suspend fun postReply(socialId: Id, message: String): SocialEntity

    suspend fun postSocialItem(socialType: SocialType, itemId: Id, message: String, uris: List<Uri>): SocialEntity
    suspend fun deleteSocialItem(socialType: SocialType, itemId: Id, socialId: Id): Boolean
    suspend fun deleteReply(socialId: Id, subSocialId: Id): Boolean
}
