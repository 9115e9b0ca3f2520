/*
 * Contract for a timeline kept in two views, all items and unread only, chosen by the isUnread
 * flag on each load call; loads return nothing and their results are read through the flows below.
 */
package com.fendevo.android.core.domain.timeline

import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.domain.Id

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface TimelineRepository: BaseRepository {
    suspend fun preloadTimeline(isUnread: Boolean)
    suspend fun refreshTimeline(isUnread: Boolean)
    suspend fun loadTimelineMore(isUnread: Boolean)

    suspend fun markAllAsRead()
    suspend fun markAsRead(id: Id)
    suspend fun removeItem(id: Id)

    fun isMoreAvailableAll(): Flow<Boolean>
    fun isMoreAvailableUnread(): Flow<Boolean>
    fun isUnreadPresent(): Flow<Boolean>

    /**
     * As a StateFlow, it always holds a current list, so new collectors get it at once.
     */
    fun items(isUnread: Boolean): StateFlow<List<TimelineEntity>>
}
