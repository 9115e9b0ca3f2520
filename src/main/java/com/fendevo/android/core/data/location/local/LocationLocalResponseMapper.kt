package com.fendevo.android.core.data.location.local

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fendevo.android.core.database.models.location.LocationTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.location.LocationEntity

/**
 * Converts between the stored location row and the domain location. The extras are stored as
 * their JSON text and mapped again when read.
 */
class LocationLocalResponseMapper : Mapper<LocationTable, LocationEntity>, ReverseMapper<LocationTable, LocationEntity> {

    override fun mapTo(from: LocationTable) = LocationEntity(
        id = Id.parse(from.id),
        menuId = MenuId.parse(from.menuId),
        modified = from.modified,
        deleted = from.deleted,
        displayName = from.displayName,
        extras = from.extras,
        extrasMapped = extrasMap(from.extras)
    )

    override fun mapFrom(to: LocationEntity) = LocationTable(
        id = to.id.value,
        menuId = to.menuId.value,
        modified = to.modified,
        deleted = to.deleted,
        displayName = to.displayName,
        extras = to.extras
    )

    /**
     * Text that is no JSON object gives an empty map.
     */
    private fun extrasMap(extras: String): Map<String, String> =
        runCatching { ObjectMapper().readValue(extras, object : TypeReference<Map<String, String>>() {}) }
            .getOrNull() ?: mapOf()
}
