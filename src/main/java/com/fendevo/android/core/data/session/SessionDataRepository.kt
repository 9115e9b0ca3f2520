/*
 * Logs the user in and out and registers the device for push notifications. It keeps the current
 * session in memory and mirrors its user into the UserRepository. logout does nothing until login
 * has succeeded, because it returns at once when there is no session token. The logout and
 * notification requests are launched in the external scope with ignoreHandler, so callers do not
 * wait for them.
 */
package com.fendevo.android.core.data.session

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.domain.session.SessionEntity
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.domain.user.UserEntity
import com.fendevo.android.core.domain.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the session of the logged in user; its user becomes the user repository's user.
 */
class SessionDataRepository(
    private val remote: SessionRemoteDataSource,
    private val userRepository: UserRepository,
    private val externalScope: CoroutineScope
) : BaseDataRepository(), SessionRepository {

    /**
     * Null while logged out; only login and logout change it.
     */
    override var session: SessionEntity? = null
        private set

    override suspend fun login(username: String, password: String): SessionEntity {
        val session = remote.login(username, password, LibraryApp.getCurrent().lastWhitelabelString.orEmpty())
        this.session = session
        // The user is built from the session's user JSON and user id.
        userRepository.user = UserEntity.fromSession(session.user, session.userId)
        return session
    }

    override fun logout() {
        val sessionToken = session?.sessionToken ?: return
        // Local state is cleared before the request is launched, so the app counts as logged out
        // even while the server call is still running or after it fails.
        session = null
        userRepository.user = null
        externalScope.launch(ignoreHandler) { remote.logout(sessionToken) }
    }

    override fun sendNotificationSettings() {
        val token = LibraryApp.getCurrent().notificationController.tokenEncoded
        // Without a current user, notifications count as enabled.
        val isEnabled = LibraryApp.getCurrent().currentUser?.isNotificationAvailable ?: true
        externalScope.launch(ignoreHandler) { remote.sendNotificationSettings(token, isEnabled) }
    }
}
