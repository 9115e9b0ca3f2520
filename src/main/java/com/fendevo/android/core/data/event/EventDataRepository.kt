/*
 * Serves a menu's events from local storage and refreshes that storage from the remote source.
 * Reads go to local storage first. A load of page 0 is handed to saveReloadedMenu and later pages
 * to saveEvents. Each page load sets one shared more-pages flag, whichever menu it was for. Flag
 * updates go to the server first, and then the flags it returned are stored.
 */
package com.fendevo.android.core.data.event

import androidx.lifecycle.LiveData
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.event.local.EventLocalDataSource
import com.fendevo.android.core.data.event.remote.EventRemoteDataSource
import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventEntity
import com.fendevo.android.core.domain.event.EventRepository
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class EventDataRepository(
    private val local: EventLocalDataSource,
    private val remote: EventRemoteDataSource
) : BaseDataRepository(), EventRepository {

    /**
     * Stays false until a page is loaded; isMoreAvailable exposes it read-only as a Flow.
     */
    private val moreAvailable = MutableStateFlow(false)

    private val statusDeleted = ItemStatus.Deleted.toString()

    /**
     * Events dated before this moment, a month back from now, are not listed.
     */
    private val dateMonthAgo: Date
        get() = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time

    /**
     * The cutoff is read once per call, so the LiveData filters by the moment eventsForMenu was
     * called.
     */
    override fun eventsForMenu(menuId: MenuId): LiveData<List<EventEntity>> =
        local.liveEventsForMenu(menuId, dateMonthAgo, statusDeleted)

    override suspend fun loadEventsForMenu(menuId: MenuId): List<EventEntity> {
        val response = remote.loadEvents(menuId, 0)
        local.saveReloadedMenu(menuId, response.items)
        moreAvailable.value = response.moreAvailable
        return response.items
    }

    override suspend fun loadMoreEventsForMenu(menuId: MenuId, page: Int) {
        val response = remote.loadEvents(menuId, page)
        local.saveEvents(response.items)
        moreAvailable.value = response.moreAvailable
    }

    /**
     * The stored event wins; otherwise it is loaded: by id, or for no id the menu's first.
     */
    override suspend fun event(menuId: MenuId, itemId: Id): EventEntity {
        // The elvis after firstOrNull binds inside the else branch. Only an id of 0 or less with
        // an empty reloaded page throws, and that path also replaces the menu's stored events and
        // the paging flag.
        return local.loadEvent(menuId, itemId, dateMonthAgo, statusDeleted)
            ?: if (itemId.value > 0) loadEventsDetails(menuId, itemId)
            else loadEventsForMenu(menuId).firstOrNull()
                ?: throw IncrowdException(-4008, "No event in this menu")
    }

    override suspend fun loadEventsDetails(menuId: MenuId, itemId: Id): EventEntity =
        remote.loadEvent(menuId, itemId)

    override suspend fun updateFlagsForEvent(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean) {
        // If the remote call throws, the stored flags stay unchanged.
        val flags = remote.updateItemFlags(menuId, itemId, flagOpened, flagRead, flagFavourite)
        local.updateEventFlags(itemId, flags)
    }

    override suspend fun updateFeedbackCountForEvent(menuId: MenuId, itemId: Id): Int {
        // The whole event is reloaded only to read its feedback count.
        val count = remote.loadEvent(menuId, itemId).feedbackCount
        local.updateFeedbackCount(itemId, count)
        return count
    }

    override fun isMoreAvailable(): Flow<Boolean> = moreAvailable
}
