/*
 * Holds social posts in three state flows: the feed of one menu or item, the posts opened by id,
 * and whether the feed has more pages. Every answer from SocialRemoteDataSource is merged into
 * both the feed and the opened posts, so a post looks the same wherever it is shown. Changes built
 * here go through update, and whole posts returned by the server go through replace.
 * loadSocialItems has to come before loadMoreSocialItems, because only it resets the feed.
 */
package com.fendevo.android.core.data.social

import android.net.Uri
import android.webkit.MimeTypeMap
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialEntity
import com.fendevo.android.core.domain.social.SocialLikerEntity
import com.fendevo.android.core.domain.social.SocialRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps the loaded feed and the posts opened by id (with their replies) in memory.
 */
class SocialDataRepository(
    private val remote: SocialRemoteDataSource,
    private val externalScope: CoroutineScope
) : BaseDataRepository(), SocialRepository {

    /**
     * The loaded feed in server order, with posts made here placed at its head.
     */
    private val items = MutableStateFlow(listOf<SocialEntity>())
    /**
     * Posts loaded one by one, keyed by the social id they were asked for. An entry is removed
     * only when its post is deleted here.
     */
    private val details = MutableStateFlow(mapOf<Id, SocialEntity>())
    /**
     * Set from the last loaded feed page; reply paging is kept on each post instead.
     */
    private val moreAvailable = MutableStateFlow(false)

    override suspend fun loadSocialItems(socialType: SocialType, itemId: Id) {
        val response = remote.loadSocialItems(socialType, itemId, 0)
        // Null entries from the mapper are dropped.
        items.value = response.items.filterNotNull()
        moreAvailable.value = response.moreAvailable
    }

    /**
     * The caller keeps the page number; the repository does not track which pages have been
     * loaded.
     */
    override suspend fun loadMoreSocialItems(socialType: SocialType, itemId: Id, page: Int) {
        val response = remote.loadSocialItems(socialType, itemId, page)
        items.value += response.items.filterNotNull()
        moreAvailable.value = response.moreAvailable
    }

    /**
     * Without an id the loaded feed; with one the post of that id, as opened or as in the feed.
     */
    override fun socialItems(id: Id): Flow<List<SocialEntity>> {
        if (id == Id.UNKNOWN) return items
        // The opened copy wins over the feed copy. The list holds that one post, or is empty when
        // neither flow has it.
        return combine(items, details) { feed, opened ->
            listOfNotNull(opened[id] ?: feed.firstOrNull { it.id == id })
        }
    }

    override fun isMoreAvailable(): Flow<Boolean> = moreAvailable

    override suspend fun loadMediaItem(socialType: SocialType, itemId: Id, socialId: Id): SocialEntity {
        val item = remote.loadSingleSocial(socialType, itemId, socialId)
        // Stored under socialId, the id that was asked for, not the id of the returned item.
        details.value += (socialId to item)
        return item
    }

    override suspend fun readSocial(socialId: Id): SocialEntity {
        val item = remote.readSocial(socialId)
        // The returned item may be a post or a reply; replace looks for it in both places.
        replace(item)
        return item
    }

    override suspend fun toggleLike(socialId: Id, isLiked: Boolean): SocialEntity {
        val item = remote.toggleLike(socialId, isLiked)
        replace(item)
        return item
    }

    override suspend fun loadLikers(socialId: Id): List<SocialLikerEntity> =
        remote.getLikers(socialId).filterNotNull()

    /**
     * Page 0 replaces the post's replies, later pages are appended.
     */
    override suspend fun loadReplies(socialId: Id, page: Int) {
        val response = remote.loadRepliesToSocial(socialId, page)
        val replies = response.items.filterNotNull()
        // Replies are written to the post both in the feed and among the opened posts; a post
        // found in neither is not stored. Example: page 1 with 3 replies added to a post holding
        // 10 loaded replies gives 13.
        update(socialId) {
            it.copy(repliesItems = if (page == 0) replies else it.repliesItems + replies, isMoreAvailable = response.moreAvailable)
        }
    }

    override suspend fun postReply(socialId: Id, message: String): SocialEntity {
        // Because the request runs in the external scope, it goes on even if the caller is
        // cancelled while waiting.
        val reply = externalScope.async {
            remote.postReply(socialId, message.toRequestBody("text/plain".toMediaTypeOrNull()))
        }.await()
        // Example: a post showing 4 replies shows 5, with the new reply appended after the loaded
        // ones.
        update(socialId) { it.copy(repliesItems = it.repliesItems + reply, replies = it.replies + 1) }
        return reply
    }

    /**
     * Runs in the external scope, so an upload goes on when the caller is gone. The files are sent
     * as "media" parts; the new post heads the feed.
     */
    override suspend fun postSocialItem(socialType: SocialType, itemId: Id, message: String, uris: List<Uri>): SocialEntity {
        // Each file is read whole into memory by mediaPart, so the reading happens on
        // Dispatchers.IO.
        val item = externalScope.async(Dispatchers.IO) {
            val media = uris.map { mediaPart(it) }
            remote.postSocial(socialType, itemId, message.toRequestBody("text/plain".toMediaTypeOrNull()), media)
        }.await()
        // The new post is only added at the head of the feed; moreAvailable stays as it was.
        items.value = listOf(item) + items.value
        return item
    }

    override suspend fun deleteSocialItem(socialType: SocialType, itemId: Id, socialId: Id): Boolean {
        val deleted = remote.deleteSocial(socialType, itemId, socialId)
        // Nothing changes locally when the server reports the delete as failed.
        if (deleted) {
            items.value = items.value.filter { it.id != socialId }
            details.value -= socialId
        }
        return deleted
    }

    override suspend fun deleteReply(socialId: Id, subSocialId: Id): Boolean {
        val deleted = remote.deleteReply(socialId, subSocialId)
        if (deleted) {
            // The count never goes below 0; a post showing 0 replies stays at 0.
            update(socialId) { post ->
                post.copy(repliesItems = post.repliesItems.filter { it.id != subSocialId }, replies = (post.replies - 1).coerceAtLeast(0))
            }
        }
        return deleted
    }

    /**
     * Applies [change] to the post of [socialId] in the feed and among the opened posts.
     */
    private fun update(socialId: Id, change: (SocialEntity) -> SocialEntity) {
        // Every feed entry with this id is changed.
        items.value = items.value.map { if (it.id == socialId) change(it) else it }
        // Only a post that is already opened is changed; no entry is added for one that is not.
        details.value[socialId]?.let { details.value += (socialId to change(it)) }
    }

    /**
     * Puts a changed post or reply in the place of its old version; a post keeps its loaded
     * replies.
     */
    private fun replace(item: SocialEntity) {
        val swap: (SocialEntity) -> SocialEntity = { old ->
            when {
                // The server's copy takes the place of the old post, but the replies and reply
                // paging loaded here are kept.
                old.id == item.id -> item.copy(repliesItems = old.repliesItems, isMoreAvailable = old.isMoreAvailable)
                // A reply is swapped inside the post that lists it, and the post itself is left
                // unchanged.
                old.repliesItems.any { it.id == item.id } -> old.copy(repliesItems = old.repliesItems.map { if (it.id == item.id) item else it })
                else -> old
            }
        }
        items.value = items.value.map(swap)
        // The same swap runs over every opened post.
        details.value = details.value.mapValues { swap(it.value) }
    }

    /**
     * A multipart "media" part with the content of [uri].
     */
    private fun mediaPart(uri: Uri): MultipartBody.Part {
        val resolver = LibraryApp.getCurrent().contentResolver
        // The type comes from the content resolver first, then from the file extension, and
        // finally falls back to a generic binary type.
        val type = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            ?: "application/octet-stream"
        // A uri that cannot be opened ends the upload with IncrowdException 50.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IncrowdException(50, "Unable to read $uri")
        // The part's file name is the uri's last path segment, or "media" when there is none.
        return MultipartBody.Part.createFormData("media", uri.lastPathSegment ?: "media", bytes.toRequestBody(type.toMediaTypeOrNull()))
    }
}
