package com.fendevo.android.core.data.unread

interface UnreadRemoteDataSource {
    suspend fun loadUnreadCount(): Int
}
