/*
 * Turns a session as the API sends it into a SessionEntity, putting fixed defaults in place of
 * missing fields.
 */
package com.fendevo.android.core.data.session.remote

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.session.SessionEntity
import java.util.Date

class SessionRemoteResponseMapper : Mapper<SessionJson, SessionEntity> {

    /**
     * A missing expiry date gives an already expired session.
     */
    override fun mapTo(from: SessionJson): SessionEntity {
        // Missing workspace and user ids both become -1. The user JSON is passed through unmapped,
        // so it may still be null.
        return SessionEntity(
            expiryDate = from.expiryDate ?: Date(0),
            sessionToken = from.sessionToken ?: "",
            whitelabelId = from.whitelabelId ?: -1,
            userId = from.userId ?: -1,
            user = from.user
        )
    }
}
