/*
 * Declares the server calls of a session: login within a workspace, logout by token, and sending
 * the push notification settings.
 */
package com.fendevo.android.core.data.session

import com.fendevo.android.core.domain.session.SessionEntity

interface SessionRemoteDataSource {
    suspend fun login(username: String, password: String, whitelabel: String): SessionEntity
    suspend fun logout(sessionToken: String)
    suspend fun sendNotificationSettings(token: String, isEnabled: Boolean)
}
