package com.fendevo.android.core.ui.fragment.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkRepository
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.isCancellation

/**
 * Link [id] of menu [menuId] and the url to show for it: a resolvable link's url as the server
 * fills it in for the user, otherwise the link's own.
 */
class LinkDetailsViewModel(
    private val repository: LinkRepository,
    private val mapper: LinkRowMapper,
    private val menuId: MenuId,
    private val id: Id
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    /**
     * The loaded link; null until loaded.
     */
    var item: LinkRow? = null
        private set

    /**
     * The menu the link was opened from; null until passed.
     */
    var menu: MenuRow? = null
        private set

    init {
        load()
    }

    fun setPassedData(menu: MenuRow?) {
        this.menu = menu
    }

    private fun load() {
        jobLoading = viewModelScope.launchHandled {
            val row = mapper.mapTo(repository.link(menuId, id))
            item = row
            _url.postValue(if (row.isResolvable) repository.loadResolvedLink(row.menuId, row.id) else row.url)
        }
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }
}
