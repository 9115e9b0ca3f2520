/*
 * Copies a stored contact definition field by field into an extra-row definition, so contact
 * extras go through the shared ExtraRow code.
 */
package com.fendevo.android.core.ui.fragment.extras.contact

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.contact.ContactDefinitionEntity
import com.fendevo.android.core.ui.fragment.extras.ExtraRow

class ContactDefinitionRowMapper : Mapper<ContactDefinitionEntity, ExtraRow.Definition> {
    override fun mapTo(from: ContactDefinitionEntity) = ExtraRow.Definition(
        id = from.id,
        key = from.key,
        displayName = from.displayName,
        type = from.type
    )
}
