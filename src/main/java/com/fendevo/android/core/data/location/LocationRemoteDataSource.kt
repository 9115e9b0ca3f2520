package com.fendevo.android.core.data.location

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.location.LocationDefinitionEntity
import com.fendevo.android.core.domain.location.LocationEntity

/**
 * Remote access to locations and their extras definitions.
 */
interface LocationRemoteDataSource {
    /**
     * A page of the menu's locations; the first page without [lastItem], else the page after it.
     */
    suspend fun getLocations(menuId: MenuId, lastItem: LocationEntity?): PagedResponse<LocationEntity>
    suspend fun getLocationDetails(menuId: MenuId, itemId: Id): LocationEntity
    suspend fun getLocationDefinition(): PagedResponse<LocationDefinitionEntity>
}
