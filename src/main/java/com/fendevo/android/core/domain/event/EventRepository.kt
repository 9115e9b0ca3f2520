/*
 * Declares the per-menu event operations: an observable list, suspending loads and paging,
 * single-item lookup and detail loading, flag and feedback updates, and a stream telling whether
 * more pages exist.
 */
package com.fendevo.android.core.domain.event

import androidx.lifecycle.LiveData

import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId

import kotlinx.coroutines.flow.Flow

interface EventRepository : BaseRepository {
    fun eventsForMenu(menuId: MenuId): LiveData<List<EventEntity>>
    suspend fun loadEventsForMenu(menuId: MenuId): List<EventEntity>
    /**
     * Returns nothing, so the call itself hands no page contents back to the caller.
     */
    suspend fun loadMoreEventsForMenu(menuId: MenuId, page: Int)
    suspend fun event(menuId: MenuId, itemId: Id): EventEntity
    suspend fun loadEventsDetails(menuId: MenuId, itemId: Id): EventEntity
    suspend fun updateFlagsForEvent(menuId: MenuId, itemId: Id, flagOpened: Boolean,
                                    flagRead: Boolean, flagFavourite: Boolean)
    suspend fun updateFeedbackCountForEvent(menuId: MenuId, itemId: Id): Int
    fun isMoreAvailable(): Flow<Boolean>
}
