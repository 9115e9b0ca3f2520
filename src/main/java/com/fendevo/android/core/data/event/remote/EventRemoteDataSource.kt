/*
 * Contract for fetching events and updating item flags on the server, used by the event
 * repository.
 */
package com.fendevo.android.core.data.event.remote

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.event.EventEntity

/**
 * Remote access to events.
 */
interface EventRemoteDataSource {
    /**
     * Pages count from 0; the response tells whether more pages exist.
     */
    suspend fun loadEvents(menuId: MenuId, page: Int): PagedResponse<EventEntity>
    suspend fun loadEvent(menuId: MenuId, itemId: Id): EventEntity
    suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean): ItemFlags
}
