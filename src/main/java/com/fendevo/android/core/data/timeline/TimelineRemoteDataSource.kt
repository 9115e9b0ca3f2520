/*
 * Remote contract for paged timeline items, either all or only unread, and for marking everything
 * read.
 */
package com.fendevo.android.core.data.timeline

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.domain.timeline.TimelineEntity

interface TimelineRemoteDataSource {

    /**
     * Pages start at 0 by default.
     */
    suspend fun loadAllPage(page: Int = 0): PagedResponse<TimelineEntity>
    suspend fun loadUnreadPage(page: Int = 0): PagedResponse<TimelineEntity>

    suspend fun markAllRead()

}
