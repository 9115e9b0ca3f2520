package com.fendevo.android.core.ui.fragment.extras.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.location.LocationRepository
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.Job

/**
 * The locations of [menu]: the stored ones, refreshed from the server on creation and on refresh, and
 * paged on after the last stored one.
 */
class LocationViewModel(
    private val repository: LocationRepository,
    private val mapper: LocationRowMapper,
    private val menu: MenuRow
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    private var jobLoadingMore: Job? = null

    val items: LiveData<List<LocationRow>> = repository.locationsForMenu(menu.id).map { list ->
        list.map { mapper.mapTo(it) }
    }

    init {
        refresh()
    }

    fun refresh() {
        jobLoading = viewModelScope.launchHandled {
            repository.loadLocations(menu.id)
        }
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }

    /**
     * The page after the last stored location, unless one is loading.
     */
    fun loadMore() {
        if (jobLoadingMore != null) return
        jobLoadingMore = viewModelScope.launchHandled {
            repository.loadLocationsMore(menu.id)
        }
        jobLoadingMore?.invokeOnCompletion { jobLoadingMore = null }
    }
}
