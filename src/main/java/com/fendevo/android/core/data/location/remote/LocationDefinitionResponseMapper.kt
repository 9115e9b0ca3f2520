/*
 * Turns one API location definition into the domain definition, replacing each absent field other
 * than the id with a fixed default.
 */
package com.fendevo.android.core.data.location.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.location.LocationDefinitionEntity
import java.util.Date

/**
 * Only this one direction is mapped: definitions come from the API and are never turned back into
 * JSON.
 */
class LocationDefinitionResponseMapper : Mapper<LocationDefinitionJson, LocationDefinitionEntity> {

    /**
     * Missing texts become "", the weight 0 and the date the epoch, Date(0).
     */
    override fun mapTo(from: LocationDefinitionJson) = LocationDefinitionEntity(
        id = Id.parse(from.id),
        modified = from.modified ?: Date(0),
        key = from.key ?: "",
        displayName = from.displayName ?: "",
        options = from.options ?: "",
        type = from.type ?: "",
        weight = from.weight ?: 0
    )
}
