/*
 * Converts a stored location entity into the row the location screens show, copying id, menu id,
 * display name and the extras map field for field.
 */
package com.fendevo.android.core.ui.fragment.extras.location

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.location.LocationEntity

class LocationRowMapper : Mapper<LocationEntity, LocationRow> {
    override fun mapTo(from: LocationEntity) = LocationRow(
        id = from.id,
        menuId = from.menuId,
        displayName = from.displayName,
        extrasMapped = from.extrasMapped
    )
}
