package com.fendevo.android.core.data.contact.local

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fendevo.android.core.database.models.contact.ContactTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.contact.ContactEntity

/**
 * Converts between the stored contact row and the domain contact. The extras are stored as their
 * JSON text and mapped again when read.
 */
class ContactLocalResponseMapper : Mapper<ContactTable, ContactEntity>, ReverseMapper<ContactTable, ContactEntity> {

    override fun mapTo(from: ContactTable) = ContactEntity(
        id = Id.parse(from.id),
        menuId = MenuId.parse(from.menuId),
        modified = from.modified,
        deleted = from.deleted,
        alias = from.alias,
        username = from.username,
        thumbnailHash = from.thumbnailHash,
        extras = from.extras,
        extrasMapped = extrasMap(from.extras)
    )

    override fun mapFrom(to: ContactEntity) = ContactTable(
        id = to.id.value,
        menuId = to.menuId.value,
        modified = to.modified,
        deleted = to.deleted,
        alias = to.alias,
        username = to.username,
        thumbnailHash = to.thumbnailHash,
        extras = to.extras
    )

    /**
     * Text that is no JSON object gives an empty map.
     */
    private fun extrasMap(extras: String): Map<String, String> =
        runCatching { ObjectMapper().readValue(extras, object : TypeReference<Map<String, String>>() {}) }
            .getOrNull() ?: mapOf()
}
