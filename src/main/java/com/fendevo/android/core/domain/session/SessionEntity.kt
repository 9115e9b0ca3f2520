/*
 * Holds a session token with its whitelabel and user ids, optional user data and an expiry.
 */
package com.fendevo.android.core.domain.session

import com.fendevo.android.core.data.user.remote.UserJson
import java.util.Date

data class SessionEntity(
        val expiryDate: Date,
        val sessionToken: String,
        val whitelabelId: Int,
        val userId: Int,
        val user: UserJson?
) {
    /**
     * True only while expiry is strictly after now.
     */
    fun isValid() = expiryDate.after(Date())
}
