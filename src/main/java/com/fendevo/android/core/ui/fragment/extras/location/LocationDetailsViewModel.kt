/*
 * Loads one location and the location definitions once, when constructed, and posts them together
 * as Content. Unlike ContactDetailsViewModel, it gives the repository the MenuId and Id wrappers
 * as they are. It only stores the menu from setPassedData so the fragment can show it as the
 * title.
 */
package com.fendevo.android.core.ui.fragment.extras.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.location.LocationRepository
import com.fendevo.android.core.ui.fragment.extras.ExtraRow
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.isCancellation

/**
 * Location [id] of menu [menuId] with its extras, in the order of the location definitions.
 */
class LocationDetailsViewModel(
    private val repository: LocationRepository,
    private val rowMapper: LocationRowMapper,
    private val definitionRowMapper: LocationDefinitionRowMapper,
    private val menuId: MenuId,
    private val id: Id
) : BaseViewModel(repository) {

    /**
     * A location and its extra rows.
     */
    data class Content(val location: LocationRow, val definitions: List<ExtraRow>)

    override val _isLoading = MutableLiveData(false)

    private val _content = MutableLiveData<Content>()
    val content: LiveData<Content> = _content

    /**
     * The menu the location was opened from; null until passed.
     */
    var menu: MenuRow? = null
        private set

    init {
        load()
    }

    fun setPassedData(menu: MenuRow?) {
        this.menu = menu
    }

    /**
     * The location comes first, then every definition is mapped. ExtraRow.of keeps headers, plus
     * only those fields for which the location's extras map holds a non-empty value.
     */
    private fun load() {
        jobLoading = viewModelScope.launchHandled {
            val location = repository.location(menuId, id)
            val definitions = repository.definitions().map { definitionRowMapper.mapTo(it) }
            _content.postValue(Content(rowMapper.mapTo(location), ExtraRow.of(definitions, location.extrasMapped)))
        }
        // Clears jobLoading after success or failure, but leaves it set when isCancellation
        // reports the cause as a cancellation.
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }
}
