/*
 * Loads one social post and its first page of replies through SocialRepository, and shows the post
 * as a row from the repository's flow for postId. Init marks an unread post as read, both socially
 * and on the timeline. loadMore pages replies only after the init job is done. Like, delete and
 * reply calls go straight to the repository, and only a successful post deletion is reported
 * through isDeleted.
 */
package com.fendevo.android.core.ui.fragment.social.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialRepository
import com.fendevo.android.core.domain.timeline.TimelineRepository
import com.fendevo.android.core.ui.fragment.social.list.SocialRow
import com.fendevo.android.core.ui.fragment.social.list.SocialRowMapper
import com.fendevo.android.core.utils.isCancellation

/**
 * Post [postId] of menu or item [menuId] ([type]) with its replies, paged; opening it marks it read.
 */
class SocialDetailsViewModel(
    private val repository: SocialRepository,
    private val timelineRepository: TimelineRepository,
    private val rowMapper: SocialRowMapper,
    private val type: SocialType,
    private val menuId: Id,
    private val postId: Id
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    /**
     * Only the first entity emitted for postId is mapped; an empty list gives null.
     */
    val item: LiveData<SocialRow?> = repository.socialItems(postId).asLiveData().map { list -> list.firstOrNull()?.let { rowMapper.mapTo(it) } }

    private val _isDeleted = MutableLiveData(false)
    val isDeleted: LiveData<Boolean> = _isDeleted

    private val _isLoadingMore = MutableLiveData(false)
    val isLoadingMore: LiveData<Boolean> = _isLoadingMore

    private var page = 0

    init {
        jobLoading = viewModelScope.launchHandled {
            // isRead is taken from the loaded post itself, so the check doesn't depend on item
            // having a value yet.
            val post = repository.loadMediaItem(type, menuId, postId)
            // Page 0 of the replies; loadMore continues from page 1.
            repository.loadReplies(postId, 0)
            // Both marks run only for an unread post, in order, so a failing readSocial skips the
            // timeline mark.
            if (!post.isRead) {
                repository.readSocial(postId)
                timelineRepository.markAsRead(postId)
            }
        }
        // Clearing jobLoading after any end other than cancellation unblocks loadMore.
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }

    /**
     * The next page of replies, while the post has more and none is loading.
     */
    fun loadMore() {
        // Returns while a page is loading, while init runs, or unless the row says more replies
        // exist. _isLoadingMore is set synchronously, so a second call right after returns too.
        if (_isLoadingMore.value == true || jobLoading != null || item.value?.isMoreAvailable != true) return
        _isLoadingMore.value = true
        // The completion handler resets _isLoadingMore after success, failure and cancellation
        // alike.
        viewModelScope.launchHandled {
            repository.loadReplies(postId, page + 1)
            // page advances only after the load succeeds, so a failed page is requested again next
            // time.
            page++
        }.invokeOnCompletion { _isLoadingMore.postValue(false) }
    }

    fun toggleLike(row: SocialRow) {
        viewModelScope.launchHandled { repository.toggleLike(row.id, row.isLiked) }
    }

    fun deleteItem(row: SocialRow) {
        viewModelScope.launchHandled {
            // isDeleted turns true only when the repository reports the deletion succeeded.
            if (repository.deleteSocialItem(type, menuId, row.id)) _isDeleted.postValue(true)
        }
    }

    fun deleteReply(row: SocialRow) {
        // Replies are deleted under this post's id.
        viewModelScope.launchHandled { repository.deleteReply(postId, row.id) }
    }

    fun postReply(message: String, id: Id) {
        // The reply goes to the id the caller passes, which need not be postId.
        viewModelScope.launchHandled { repository.postReply(id, message) }
    }
}
