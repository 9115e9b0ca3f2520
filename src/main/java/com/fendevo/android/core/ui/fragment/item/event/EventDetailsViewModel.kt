package com.fendevo.android.core.ui.fragment.item.event

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventRepository
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.isCancellation
import java.io.File

/**
 * Event [id] of menu [menuId]: the row, its content as a local page for the web view, its social
 * count, and the favourite / read flags.
 */
class EventDetailsViewModel(
    private val repository: EventRepository,
    private val mapper: EventRowMapper,
    private val context: Context,
    private val globals: LibraryGlobals,
    private val menuId: MenuId,
    private val id: Id
) : BaseViewModel(repository) {

    /**
     * The page to show: htmlContent is its address, ready once the page is written.
     */
    data class Content(val isReadyToDisplay: Boolean, val htmlContent: String)

    override val _isLoading = MutableLiveData(false)

    private val _content = MutableLiveData<Content>()
    val content: LiveData<Content> = _content

    private val _socialCount = MutableLiveData<Int>()
    val socialCount: LiveData<Int> = _socialCount

    /**
     * The loaded event; null until loaded.
     */
    var item: EventRow? = null
        private set

    /**
     * The menu the event was opened from; null until passed.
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
            val row = mapper.mapTo(repository.event(menuId, id))
            item = row
            _content.postValue(Content(true, writePage(row)))
        }
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }

    /**
     * Marks the event opened and read, with [favourite] as its favourite flag.
     */
    fun updateFlags(favourite: Boolean) {
        val row = item ?: return
        item = row.copy(flagOpened = true, flagRead = true, flagFavourite = favourite)
        viewModelScope.launchHandled {
            repository.updateFlagsForEvent(row.menuId, row.id, true, true, favourite)
        }
    }

    fun updateSocialCount() {
        viewModelScope.launchIgnoreExceptions {
            _socialCount.postValue(repository.updateFeedbackCountForEvent(menuId, id))
        }
    }

    /**
     * Writes the event's content as singleMessage.html (links relative to the API) and returns
     * the page's address.
     */
    private fun writePage(row: EventRow): String {
        val page = File(context.cacheDir, "items/${row.menuId.value}_${row.id.value}/singleMessage.html")
        page.parentFile?.mkdirs()
        page.writeText(
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<base href=\"${globals.API_URL}\"></head><body>${row.content}</body></html>"
        )
        return page.toURI().toString()
    }
}
