/*
 * Builds the saved-items row from a stored saved entity, copying each of its twelve fields by name
 * with no conversion, so the two types must keep matching fields.
 */
package com.fendevo.android.core.ui.fragment.saved

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.saved.SavedEntity

class SavedRowMapper : Mapper<SavedEntity, SavedRow> {
    override fun mapTo(from: SavedEntity) = SavedRow(
        id = from.id,
        menuId = from.menuId,
        isa = from.isa,
        title = from.title,
        subtitle = from.subtitle,
        parentTitle = from.parentTitle,
        thumbnailHash = from.thumbnailHash,
        modified = from.modified,
        date = from.date,
        markedAsRead = from.markedAsRead,
        wasPush = from.wasPush,
        isFavourite = from.isFavourite
    )
}
