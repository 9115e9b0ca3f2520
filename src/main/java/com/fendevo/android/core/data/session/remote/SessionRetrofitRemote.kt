/*
 * Carries out the session calls through SessionRetrofitService, wrapping each one in
 * deliverErrorCall from BaseRemote. It maps a login answer to a SessionEntity. The answers to
 * logout and to the notification settings are dropped.
 */
package com.fendevo.android.core.data.session.remote

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.session.SessionRemoteDataSource
import com.fendevo.android.core.domain.session.SessionEntity

class SessionRetrofitRemote(
    private val service: SessionRetrofitService,
    private val mapper: SessionRemoteResponseMapper
) : BaseRemote(), SessionRemoteDataSource {

    override suspend fun login(username: String, password: String, whitelabel: String): SessionEntity {
        val response = deliverErrorCall { service.login(SessionPostBody(username, password, whitelabel)) }
        // A login answer without a session object becomes IncrowdException 20 rather than an
        // entity filled with default fields.
        val session = response.session ?: throw IncrowdException(20, "No session")
        return mapper.mapTo(session)
    }

    override suspend fun logout(sessionToken: String) {
        deliverErrorCall { service.logout(sessionToken) }
    }

    override suspend fun sendNotificationSettings(token: String, isEnabled: Boolean) {
        // The platform is always sent as "android".
        deliverErrorCall { service.putNotificationSettings(NotificationSettingsPutBody("android", token, isEnabled)) }
    }
}
