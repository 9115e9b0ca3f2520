package com.fendevo.android.core.data.location.remote

import com.fasterxml.jackson.databind.ObjectMapper
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.location.LocationEntity
import java.util.Date

class LocationRemoteResponseMapper : Mapper<LocationJson, LocationEntity> {

    /**
     * Missing dates become the epoch, Date(0), and missing texts "". The extras are kept both as
     * map and as their JSON text.
     */
    override fun mapTo(from: LocationJson): LocationEntity {
        val extras = from.extras ?: mapOf()
        return LocationEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            modified = from.modified ?: Date(0),
            deleted = from.deleted ?: Date(0),
            displayName = from.displayName ?: "",
            extras = ObjectMapper().writeValueAsString(extras),
            extrasMapped = extras
        )
    }
}
