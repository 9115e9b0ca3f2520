/*
 * Loads one contact and the contact definitions once, at construction, and publishes both together
 * as a single Content value. The screen attaches the menu later through setPassedData, and it is
 * only held here for the screen to read.
 */
package com.fendevo.android.core.ui.fragment.extras.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.contact.ContactRepository
import com.fendevo.android.core.ui.fragment.extras.ExtraRow
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.isCancellation

/**
 * Contact [id] of menu [menuId] with its extras, in the order of the contact definitions.
 */
class ContactDetailsViewModel(
    private val repository: ContactRepository,
    private val rowMapper: ContactRowMapper,
    private val definitionRowMapper: ContactDefinitionRowMapper,
    private val menuId: MenuId,
    private val id: Id
) : BaseViewModel(repository) {

    /**
     * A contact and its extra rows.
     */
    data class Content(val contact: ContactRow, val definitions: List<ExtraRow>)

    override val _isLoading = MutableLiveData(false)

    private val _content = MutableLiveData<Content>()
    val content: LiveData<Content> = _content

    /**
     * The menu the contact was opened from; null until passed.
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
     * The contact is read first, then the definitions. ExtraRow.of keeps the definition order and
     * drops non-header fields that have no value in the contact's extras.
     */
    private fun load() {
        jobLoading = viewModelScope.launchHandled {
            val contact = repository.contact(menuId.value, id.value)
            val definitions = repository.definitions().map { definitionRowMapper.mapTo(it) }
            // postValue hands the result to observers on the main thread, whatever thread this
            // coroutine is on.
            _content.postValue(Content(rowMapper.mapTo(contact), ExtraRow.of(definitions, contact.extrasMapped)))
        }
        jobLoading?.invokeOnCompletion {
            // A cancelled job keeps its reference; any other completion, success or failure,
            // clears it.
            if (!it.isCancellation()) jobLoading = null
        }
    }
}
