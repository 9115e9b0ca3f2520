package com.fendevo.android.core.ui.fragment.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.timeline.TimelineRepository
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class TimelineViewModel(private val repository: TimelineRepository) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    /**
     * Collected on the IO dispatcher; asLiveData runs the flow only while the LiveData has an
     * active observer.
     */
    private val isUnreadPresent: LiveData<Boolean> = repository.isUnreadPresent()
        .flowOn(Dispatchers.IO).asLiveData()

    fun isUnreadPresent() = isUnreadPresent

    init { refresh() }

    /**
     * Reloads the first page of unread entries, which decides the unread indicator.
     */
    fun refresh() {
        load()
    }

    fun loadMore() {
        viewModelScope.launchHandled {
            repository.loadTimelineMore(isUnread = true)
        }
    }


    private fun load() {
        jobLoading = viewModelScope.launchHandled {
            repository.refreshTimeline(isUnread = true)
        }
        jobLoading?.invokeOnCompletion { if (!it.isCancellation()) jobLoading = null }
    }

    fun markAsRead(id: Id) {
        // Launched in viewModelScope, so the write is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launchIgnoreExceptions {
            repository.markAsRead(id)
        }
    }

    fun markAllAsRead() {
        viewModelScope.launchIgnoreExceptions {
            repository.markAllAsRead()
        }
    }
}
