/*
 * Converts contact extras definitions both ways between the database row and the domain entity.
 */
package com.fendevo.android.core.data.contact.local

import com.fendevo.android.core.database.models.contact.ContactDefinitionTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity

/**
 * Converts between the stored definition row and the domain definition.
 */
class ContactDefinitionLocalResponseMapper : Mapper<ContactDefinitionTable, ContactDefinitionEntity>, ReverseMapper<ContactDefinitionTable, ContactDefinitionEntity> {

    /**
     * Wraps the stored id with Id.parse and copies the other seven fields as they are.
     */
    override fun mapTo(from: ContactDefinitionTable) = ContactDefinitionEntity(
        id = Id.parse(from.id),
        modified = from.modified,
        permissions = from.permissions,
        key = from.key,
        displayName = from.displayName,
        options = from.options,
        type = from.type,
        weight = from.weight
    )

    /**
     * Stores the plain id value from the entity's Id, and every other field goes to the column of
     * the same name, so both directions must change together when a field is added.
     */
    override fun mapFrom(to: ContactDefinitionEntity) = ContactDefinitionTable(
        id = to.id.value,
        modified = to.modified,
        permissions = to.permissions,
        key = to.key,
        displayName = to.displayName,
        options = to.options,
        type = to.type,
        weight = to.weight
    )
}
