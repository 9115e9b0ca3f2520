package com.fendevo.android.core.data.timeline

import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.timeline.TimelineEntity
import com.fendevo.android.core.domain.timeline.TimelineRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the loaded pages of the timeline, all entries and unread ones, in memory.
 */
class TimelineDataRepository(private val remote: TimelineRemoteDataSource) : BaseDataRepository(), TimelineRepository {

    private val allItems = MutableStateFlow(listOf<TimelineEntity>())
    private val unreadItems = MutableStateFlow(listOf<TimelineEntity>())
    private val moreAll = MutableStateFlow(false)
    private val moreUnread = MutableStateFlow(false)
    private var pageAll = 0
    private var pageUnread = 0

    // One page request or mark-all at a time, so a page asked for before a mark-all can't bring
    // back the entries it cleared
    private val lock = Mutex()

    override suspend fun preloadTimeline(isUnread: Boolean) = loadPage(isUnread, 0)

    override suspend fun refreshTimeline(isUnread: Boolean) = loadPage(isUnread, 0)

    override suspend fun loadTimelineMore(isUnread: Boolean) =
        loadPage(isUnread, (if (isUnread) pageUnread else pageAll) + 1)

    override suspend fun markAllAsRead() = lock.withLock {
        remote.markAllRead()
        allItems.value = allItems.value.map { it.copy(markedAsRead = true) }
        unreadItems.value = emptyList()
        moreUnread.value = false
    }

    override suspend fun markAsRead(id: Id) {
        allItems.value = allItems.value.map { if (it.id == id) it.copy(markedAsRead = true) else it }
        unreadItems.value = unreadItems.value.filterNot { it.id == id }
    }

    override suspend fun removeItem(id: Id) {
        allItems.value = allItems.value.filterNot { it.id == id }
        unreadItems.value = unreadItems.value.filterNot { it.id == id }
    }

    override fun isMoreAvailableAll(): Flow<Boolean> = moreAll

    override fun isMoreAvailableUnread(): Flow<Boolean> = moreUnread

    override fun isUnreadPresent(): Flow<Boolean> = unreadItems.map { it.isNotEmpty() }

    override fun items(isUnread: Boolean): StateFlow<List<TimelineEntity>> =
        (if (isUnread) unreadItems else allItems).asStateFlow()

    /**
     * Page 0 replaces the kept entries, later pages are appended.
     */
    private suspend fun loadPage(isUnread: Boolean, page: Int) = lock.withLock {
        val response = if (isUnread) remote.loadUnreadPage(page) else remote.loadAllPage(page)
        val items = if (isUnread) unreadItems else allItems
        items.value = if (page == 0) response.items else items.value + response.items
        if (isUnread) {
            pageUnread = page
            moreUnread.value = response.moreAvailable
        } else {
            pageAll = page
            moreAll.value = response.moreAvailable
        }
    }
}
