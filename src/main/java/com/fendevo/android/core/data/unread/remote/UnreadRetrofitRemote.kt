package com.fendevo.android.core.data.unread.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.unread.UnreadRemoteDataSource

class UnreadRetrofitRemote(
    private val service: UnreadRetrofitService,
    private val mapper: UnreadRemoteResponseMapper
) : BaseRemote(), UnreadRemoteDataSource {

    override suspend fun loadUnreadCount(): Int =
        mapper.mapTo(deliverErrorCall { service.loadUnreadCount(LibraryApp.getCurrent().currentSession!!.whitelabelId) })
}
