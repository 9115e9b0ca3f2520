package com.fendevo.android.core.data.unread.remote

import com.fendevo.android.core.domain.Mapper

class UnreadRemoteResponseMapper : Mapper<UnreadCountResponse, Int> {
    override fun mapTo(from: UnreadCountResponse): Int = from.count ?: 0
}
