/*
 * Converts a UserJson into a UserEntity, filling absent fields with defaults: empty strings, an
 * empty list and map, false, and the epoch.
 */
package com.fendevo.android.core.data.user.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.user.UserEntity
import java.util.Date

class UserRemoteResponseMapper : Mapper<UserJson, UserEntity> {

    override fun mapTo(from: UserJson): UserEntity {
        val id = Id.parse(from.id)
        // Date(0) is the epoch, so a missing timestamp sorts before any real one.
        val modified = from.modified ?: Date(0)
        val created = from.created ?: Date(0)
        val alias = from.alias ?: ""
        val username = from.username ?: ""
        val lastImportantChange = from.lastImportantChange ?: ""
        val permissions = from.permissions ?: listOf()
        val locked = from.locked ?: false
        val thumbnailUri = from.profileThumbnail?.generateUri() ?: ""

        val extras = from.extras ?: mapOf()

        // Arguments are positional, so their order must match UserEntity's constructor, where
        // username comes before alias.
        return UserEntity(
            id,
            modified,
            created,
            username,
            alias,
            lastImportantChange,
            permissions,
            thumbnailUri,
            locked,
            extras
        )
    }

}
