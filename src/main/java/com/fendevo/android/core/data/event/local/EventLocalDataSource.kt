/*
 * Contract for storing events by menu, which the event repository reads before calling the API and
 * writes after each load.
 */
package com.fendevo.android.core.data.event.local

import androidx.lifecycle.LiveData
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventEntity
import java.util.Date

/**
 * Local storage of events and their attachments. Lists leave out events dated before
 * dateMonthAgo and those with the status statusDeleted.
 */
interface EventLocalDataSource {
    fun liveEventsForMenu(menuId: MenuId, dateMonthAgo: Date, statusDeleted: String): LiveData<List<EventEntity>>
    /**
     * Null lets the repository fall back to the API.
     */
    suspend fun loadEvent(menuId: MenuId, itemId: Id, dateMonthAgo: Date, statusDeleted: String): EventEntity?
    suspend fun loadLastItem(menuId: MenuId): EventEntity?
    suspend fun loadReversedFilterItem(menuId: MenuId, dateMonthAgo: Date): EventEntity?
    suspend fun cleanAll()
    /**
     * Takes the flags returned by the server after an update.
     */
    suspend fun updateEventFlags(itemId: Id, itemFlags: ItemFlags)
    suspend fun updateFeedbackCount(itemId: Id, count: Int)
    suspend fun saveEvents(list: List<EventEntity>)
    /**
     * Used for page 0 reloads; saveEvents takes the later pages.
     */
    suspend fun saveReloadedMenu(menuId: MenuId, list: List<EventEntity>)
}
