/*
 * Turns one JSON contact extra definition into a domain entity with no nulls, filling absent
 * fields with the defaults named on mapTo.
 */
package com.fendevo.android.core.data.contact.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity
import java.util.Date

/**
 * Holds no state, so one instance can map every item of a page.
 */
class ContactDefinitionResponseMapper : Mapper<ContactDefinitionJson, ContactDefinitionEntity> {

    /**
     * Missing texts become "", numbers 0 and the date the epoch, Date(0).
     */
    override fun mapTo(from: ContactDefinitionJson) = ContactDefinitionEntity(
        id = Id.parse(from.id),
        modified = from.modified ?: Date(0),
        permissions = from.permissions ?: 0,
        key = from.key ?: "",
        displayName = from.displayName ?: "",
        options = from.options ?: "",
        type = from.type ?: "",
        weight = from.weight ?: 0
    )
}
