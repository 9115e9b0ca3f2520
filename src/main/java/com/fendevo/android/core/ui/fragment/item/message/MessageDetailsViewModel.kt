package com.fendevo.android.core.ui.fragment.item.message

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.message.MessageRepository
import com.fendevo.android.core.utils.isCancellation
import java.io.File

/**
 * Message [id] of menu [menuId] (for no id, the menu's first, as a single-item menu shows it): the
 * row, its content as a local page for the web view, and the favourite / read flags.
 */
class MessageDetailsViewModel(
    private val repository: MessageRepository,
    private val mapper: MessageRowMapper,
    private val context: Context,
    private val globals: LibraryGlobals,
    private val menuId: MenuId,
    private val id: Id
) : BaseViewModel(repository) {

    override val _isLoading = MutableLiveData(false)

    /**
     * The address of the loaded message's page.
     */
    private val _content = MutableLiveData<String>()
    val content: LiveData<String> = _content

    /**
     * The loaded message; null until loaded.
     */
    var item: MessageRow? = null
        private set

    init {
        jobLoading = viewModelScope.launchHandled {
            val row = mapper.mapTo(repository.message(menuId, id.value)
                ?: throw IncrowdException(-4008, "No message in this menu"))
            item = row
            _content.postValue(writePage(row))
        }
        jobLoading?.invokeOnCompletion {
            if (!it.isCancellation()) jobLoading = null
        }
    }

    /**
     * Marks the message opened and read, with [favourite] as its favourite flag.
     */
    fun updateFlags(favourite: Boolean) {
        val row = item ?: return
        item = row.copy(flagOpened = true, flagRead = true, flagFavourite = favourite)
        viewModelScope.launchHandled {
            repository.updateFlags(row.menuId, row.id.value, true, true, favourite)
        }
    }

    /**
     * Writes the message's content as singleMessage.html (links relative to the API) and returns
     * the page's address.
     */
    private fun writePage(row: MessageRow): String {
        val page = File(context.cacheDir, "items/${row.menuId.value}_${row.id.value}/singleMessage.html")
        page.parentFile?.mkdirs()
        page.writeText(
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<base href=\"${globals.API_URL}\"></head><body>${row.content}</body></html>"
        )
        return page.toURI().toString()
    }
}
