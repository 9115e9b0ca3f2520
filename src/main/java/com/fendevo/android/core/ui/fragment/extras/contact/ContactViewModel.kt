package com.fendevo.android.core.ui.fragment.extras.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.contact.ContactRepository
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.Job

/**
 * The contacts of [menu]: the stored ones, refreshed from the server on creation and on refresh, and
 * paged on after the last stored one.
 */
class ContactViewModel(
    private val repository: ContactRepository,
    private val mapper: ContactRowMapper,
    private val menu: MenuRow
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    private var jobLoadingMore: Job? = null

    val items: LiveData<List<ContactRow>> = repository.contactsForMenu(menu.id.value).map { list ->
        list.map { mapper.mapTo(it) }
    }

    init {
        refresh()
    }

    fun refresh() {
        jobLoading = viewModelScope.launchHandled {
            repository.loadContacts(menu.id.value)
        }
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }

    /**
     * The page after the last stored contact, unless one is loading.
     */
    fun loadMore() {
        if (jobLoadingMore != null) return
        jobLoadingMore = viewModelScope.launchHandled {
            repository.loadContactsMore(menu.id.value)
        }
        jobLoadingMore?.invokeOnCompletion { jobLoadingMore = null }
    }
}
