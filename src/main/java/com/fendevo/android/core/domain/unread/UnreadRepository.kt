package com.fendevo.android.core.domain.unread

import com.fendevo.android.core.data.BaseRepository

interface UnreadRepository : BaseRepository {
    /**
     * The number of unread items of the workspace, as the API counts them.
     */
    suspend fun loadUnreadCount(): Int
}
