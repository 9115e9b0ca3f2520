package com.fendevo.android.core.data.contact.remote

import com.fasterxml.jackson.databind.ObjectMapper
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.contact.ContactEntity
import java.util.Date

class ContactRemoteResponseMapper : Mapper<ContactJson, ContactEntity> {

    /**
     * Missing dates become the epoch, Date(0), and missing texts "". The extras are kept both as
     * map and as their JSON text.
     */
    override fun mapTo(from: ContactJson): ContactEntity {
        val extras = from.extras ?: mapOf()
        return ContactEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            modified = from.modified ?: Date(0),
            deleted = from.deleted ?: Date(0),
            alias = from.alias ?: "",
            username = from.username ?: "",
            thumbnailHash = from.thumbnail?.generateUri() ?: "",
            extras = ObjectMapper().writeValueAsString(extras),
            extrasMapped = extras
        )
    }
}
