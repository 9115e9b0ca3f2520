package com.fendevo.android.core.ui.fragment.extras.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.location.LocationRepository
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.isCancellation

/**
 * The locations of [menu]: the stored ones, refreshed from the server on creation and on refresh.
 */
class LocationViewModel(
    private val repository: LocationRepository,
    private val mapper: LocationRowMapper,
    private val menu: MenuRow
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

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
}
