/*
 * Fields are copied unchanged in both directions. Only the id changes form: it is parsed into Id
 * on reading and unwrapped to its value on writing.
 */
package com.fendevo.android.core.data.location.local

import com.fendevo.android.core.database.models.location.LocationDefinitionTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.location.LocationDefinitionEntity

/**
 * Converts between the stored definition row and the domain definition.
 */
class LocationDefinitionLocalResponseMapper : Mapper<LocationDefinitionTable, LocationDefinitionEntity>, ReverseMapper<LocationDefinitionTable, LocationDefinitionEntity> {

    /**
     * Id.parse wraps the row's stored id.
     */
    override fun mapTo(from: LocationDefinitionTable) = LocationDefinitionEntity(
        id = Id.parse(from.id),
        modified = from.modified,
        key = from.key,
        displayName = from.displayName,
        options = from.options,
        type = from.type,
        weight = from.weight
    )

    /**
     * Writes to.id.value back as the row id, so stored rows and entities share ids.
     */
    override fun mapFrom(to: LocationDefinitionEntity) = LocationDefinitionTable(
        id = to.id.value,
        modified = to.modified,
        key = to.key,
        displayName = to.displayName,
        options = to.options,
        type = to.type,
        weight = to.weight
    )
}
