package com.fendevo.android.core.ui.fragment.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkRepository
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.Job

/**
 * The links of menu [menuId]: the stored ones, reloaded on creation and refresh, paged on by page
 * number while the server has more.
 */
class LinkViewModel(
    private val repository: LinkRepository,
    private val mapper: LinkRowMapper,
    private val menuId: MenuId
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    private var jobLoadingMore: Job? = null
    private var currentPage = 0

    val isMoreAvailable: LiveData<Boolean> = repository.isMoreAvailable().asLiveData()

    val items: LiveData<List<LinkRow>> = repository.linksForMenu(menuId).map { list ->
        list.map { mapper.mapTo(it) }
    }

    init {
        refresh()
    }

    fun refresh() {
        currentPage = 0
        jobLoading = viewModelScope.launchHandled {
            repository.loadLinks(menuId)
        }
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }

    /**
     * The next page, unless one is loading or the server has no more.
     */
    fun loadMore() {
        if (jobLoadingMore != null || isMoreAvailable.value != true) return
        jobLoadingMore = viewModelScope.launchHandled {
            repository.loadLinksMore(menuId, currentPage + 1)
            currentPage++
        }
        jobLoadingMore?.invokeOnCompletion { jobLoadingMore = null }
    }

    /**
     * Sets link [id]'s favourite flag to [favourite], keeping its other flags.
     */
    fun updateFlags(id: Id, favourite: Boolean) {
        val row = items.value?.firstOrNull { it.id == id }
        viewModelScope.launchHandled {
            repository.updateFlags(menuId, id, row?.flagOpened ?: false, row?.flagRead ?: false, favourite)
        }
    }
}
