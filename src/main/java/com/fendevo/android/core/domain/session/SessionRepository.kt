package com.fendevo.android.core.domain.session

import com.fendevo.android.core.data.BaseRepository

interface SessionRepository : BaseRepository {
    /**
     * The session of the logged in user; null when nobody is logged in.
     */
    val session: SessionEntity?

    /**
     * Logs the user in to the picked workspace and keeps the new session.
     */
    suspend fun login(username: String, password: String): SessionEntity

    /**
     * Forgets the session and ends it at the API.
     */
    fun logout()

    /**
     * Sends the device's push token and the user's push setting to the API.
     */
    fun sendNotificationSettings()
}
