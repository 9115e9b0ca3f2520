/*
 * Converts a remote saved-item JSON record into a domain SavedEntity, parsing the ids and filling
 * in defaults for absent fields.
 */
package com.fendevo.android.core.data.saved.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.saved.SavedEntity
import java.util.Date

class SavedRemoteResponseMapper: Mapper<SavedJson, SavedEntity> {
    /**
     * Absent text becomes an empty string, absent dates become Date(0) and absent flags become
     * false. markedAsRead is always false whatever the input.
     */
    override fun mapTo(from: SavedJson): SavedEntity = SavedEntity(
        id= Id.parse(from.id),
        menuId = MenuId.parse(from.menuId),
        isa = when (val isa = from.isa) {
            "calendar" -> "event"
            "contacts" -> "contact"
            "locations" -> "location"
            // A missing type becomes "item", while unlisted types pass through unchanged, so
            // "calendar" maps to "event" but "notes" stays "notes".
            null -> "item"
            else -> isa
        },
        title = from.title ?: "",
        subtitle = from.subtitle ?: "",
        parentTitle = from.parentTitle ?: "",
        thumbnailHash = from.thumbnail?.generateUri() ?: "",
        modified = from.modified ?: Date(0),
        date = from.date ?: Date(0),
        markedAsRead = false,
        wasPush = from.push ?: false,
        isFavourite = from.isFavourite() ?: false
    )

}
