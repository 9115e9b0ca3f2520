package com.fendevo.android.core.data.session.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse
import com.fendevo.android.core.data.user.remote.UserJson
import java.util.Date

/**
 * A session as the API issues it, with the user it belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SessionJson {
    var sessionToken: String? = null
    var expiryDate: Date? = null
    var whitelabelId: Int? = null
    var userId: Int? = null
    var user: UserJson? = null
}

/**
 * The answer to a login.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SessionGetResponse : BaseResponse() {
    var session: SessionJson? = null
}

/**
 * The login request: the user's credentials in a workspace.
 */
data class SessionPostBody(
    val username: String,
    val password: String,
    val whitelabel: String
)

/**
 * The device's push token and whether the user wants push notifications.
 */
data class NotificationSettingsPutBody(
    val platform: String,
    val token: String,
    val enabled: Boolean
)
