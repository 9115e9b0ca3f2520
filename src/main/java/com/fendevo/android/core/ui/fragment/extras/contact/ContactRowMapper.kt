/*
 * Copies a stored contact into the row the screens use, field by field, passing its id, menu id
 * and extras map on.
 */
package com.fendevo.android.core.ui.fragment.extras.contact

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.contact.ContactEntity

class ContactRowMapper : Mapper<ContactEntity, ContactRow> {
    override fun mapTo(from: ContactEntity) = ContactRow(
        id = from.id,
        menuId = from.menuId,
        alias = from.alias,
        username = from.username,
        thumbnailHash = from.thumbnailHash,
        extrasMapped = from.extrasMapped
    )
}
