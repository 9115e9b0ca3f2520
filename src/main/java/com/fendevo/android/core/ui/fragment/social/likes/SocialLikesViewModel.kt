/*
 * Fetches the likers of one comment once, when the view model is created, maps each to a
 * SocialLikerRow and posts the list; there is no paging or refresh.
 */
package com.fendevo.android.core.ui.fragment.social.likes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.social.SocialRepository
import com.fendevo.android.core.utils.isCancellation

/**
 * The users who liked post or reply [commentId].
 */
class SocialLikesViewModel(
    private val repository: SocialRepository,
    private val rowMapper: SocialLikerRowMapper,
    private val commentId: Id
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    private val _items = MutableLiveData<List<SocialLikerRow>>()
    val items: LiveData<List<SocialLikerRow>> = _items

    init {
        jobLoading = viewModelScope.launchHandled {
            // postValue, since this runs inside the coroutine.
            _items.postValue(repository.loadLikers(commentId).map { rowMapper.mapTo(it) })
        }
        // jobLoading is cleared after a load that ended without cancellation.
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }
}
