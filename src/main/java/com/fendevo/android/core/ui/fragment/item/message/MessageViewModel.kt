/*
 * Exposes a menu's messages and drives their loading. items maps the repository's message stream
 * for menuId into MessageRow values. refresh and loadMore start repository loads in
 * viewModelScope, and a first refresh runs on construction. The running load-more Job is kept so
 * that a second one is refused, and refresh cancels it before reloading.
 */
package com.fendevo.android.core.ui.fragment.item.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageRepository
import com.fendevo.android.core.utils.isCancellation

import kotlinx.coroutines.Job

internal class MessageViewModel(
    private val repository: MessageRepository,
    private val mapper: MessageRowMapper,
    private val menuId: MenuId,
    private val layoutExtra: String,
) : BaseViewModel(
    repository
) {
    /**
     * asLiveData lets loadMore read the latest flag synchronously, but value stays null until the
     * flow emits while observed.
     */
    private val isMoreAvailable = repository.isMoreAvailable().asLiveData()

    override val _isLoading = MutableLiveData(false)

    val items = repository.messagesForMenu(menuId).map { list ->
        list.map { mapper.mapTo(it) }
    }

    init {
        refresh()
    }

    private var jobLoadMore: Job? = null
        set(value) {
            // Any assignment cancels the previous job, so refresh's null stops a running
            // load-more.
            field?.cancel()
            field = value
        }

    fun isMoreAvailable(): LiveData<Boolean> = isMoreAvailable

    private fun load() {

        jobLoading = viewModelScope.launchHandled {
            repository.loadMessagesForMenu(menuId, layoutExtra)
        }
        jobLoading?.invokeOnCompletion {
            // Only a completion without cancellation clears the slot.
            if (it.isCancellation().not()) {
                jobLoading = null
            }
        }
    }

    fun refresh() {
        jobLoadMore = null
        load()
    }

    fun loadMore() {
        // A null flag counts as false, so nothing loads before the first emission.
        if (jobLoadMore == null && isMoreAvailable.value == true) {
            jobLoadMore = viewModelScope.launchHandled {
                repository.loadMoreMessagesForMenu(menuId, layoutExtra)
            }
            jobLoadMore?.invokeOnCompletion {
                // A cancelled run does not clear jobLoadMore, which may already hold a newer job.
                if (it.isCancellation().not()) jobLoadMore = null
            }
        }
    }
}
