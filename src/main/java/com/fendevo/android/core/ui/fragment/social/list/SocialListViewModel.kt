/*
 * Loads and pages a social feed through SocialRepository, whose flows supply both the rows and the
 * more-available flag. refresh reloads from page 0 and loadMore asks for page + 1; each records
 * the page only after the load succeeds. Assigning jobLoadMore cancels the job it held, and that
 * is how a refresh stops a running next-page load. Likes, deletions and replies are launched
 * straight into the repository without tracking.
 */
package com.fendevo.android.core.ui.fragment.social.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.data.social.remote.SocialType
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialRepository
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.Job

/**
 * The social feed of menu or item [societyId] ([type]), paged, with likes, replies and deletion.
 */
class SocialListViewModel(
    private val repository: SocialRepository,
    private val rowMapper: SocialRowMapper,
    private val type: SocialType,
    private val societyId: Id
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    val items: LiveData<List<SocialRow>> = repository.socialItems().asLiveData().map { list -> list.map { rowMapper.mapTo(it) } }

    val isMoreAvailable: LiveData<Boolean> = repository.isMoreAvailable().asLiveData()

    private var page = 0

    /**
     * The setter cancels the old job before it replaces it, also when the new value is null.
     */
    private var jobLoadMore: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    init {
        refresh()
    }

    fun refresh() {
        // Cancels a running next-page load, so it can't advance page after the refresh resets it.
        jobLoadMore = null
        jobLoading = viewModelScope.launchHandled {
            repository.loadSocialItems(type, societyId)
            // page resets only after the reload succeeds.
            page = 0
        }
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }

    fun loadMore() {
        // Example: after page 1 loaded and the flow reports more, a call loads page 2. It returns
        // while either job is set, or while the flag is false or not yet delivered.
        if (jobLoadMore != null || jobLoading != null || isMoreAvailable.value != true) return
        jobLoadMore = viewModelScope.launchHandled {
            repository.loadMoreSocialItems(type, societyId, page + 1)
            // page advances only after success, so a failed page is requested again.
            page++
        }
        // Cancelling a job that has already finished has no effect, so this only frees the slot
        // for the next loadMore.
        jobLoadMore?.invokeOnCompletion { jobLoadMore = null }
    }

    /**
     * Likes a post or reply, or unlikes it when liked.
     */
    fun toggleLike(row: SocialRow) {
        viewModelScope.launchHandled { repository.toggleLike(row.id, row.isLiked) }
    }

    fun deleteItem(row: SocialRow) {
        viewModelScope.launchHandled { repository.deleteSocialItem(type, societyId, row.id) }
    }

    fun deleteReply(row: SocialRow) {
        // A reply is deleted under its parentId, the post it belongs to.
        viewModelScope.launchHandled { repository.deleteReply(row.parentId, row.id) }
    }

    fun postReply(row: SocialRow, text: String) {
        viewModelScope.launchHandled { repository.postReply(row.id, text) }
    }
}
