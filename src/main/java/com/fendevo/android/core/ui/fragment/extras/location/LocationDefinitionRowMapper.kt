/*
 * Copies a stored location definition field by field into an extra-row definition, so location
 * extras use the same ExtraRow filtering and display as contacts.
 */
package com.fendevo.android.core.ui.fragment.extras.location

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.location.LocationDefinitionEntity
import com.fendevo.android.core.ui.fragment.extras.ExtraRow

class LocationDefinitionRowMapper : Mapper<LocationDefinitionEntity, ExtraRow.Definition> {
    override fun mapTo(from: LocationDefinitionEntity) = ExtraRow.Definition(
        id = from.id,
        key = from.key,
        displayName = from.displayName,
        type = from.type
    )
}
