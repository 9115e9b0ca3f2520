/*
 * Declares the data access contract for locations and their extra definitions on top of
 * BaseRepository, pairing one observable LiveData query with suspend functions that must be called
 * from a coroutine.
 */
package com.fendevo.android.core.domain.location

import androidx.lifecycle.LiveData
import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId

interface LocationRepository : BaseRepository {
    fun locationsForMenu(menuId: MenuId): LiveData<List<LocationEntity>>
    suspend fun location(menuId: MenuId, itemId: Id): LocationEntity
    suspend fun loadLocations(menuId: MenuId): List<LocationEntity>
    /**
     * Returns Unit, so this call hands no list back to its caller.
     */
    suspend fun loadLocationsMore(menuId: MenuId)
    suspend fun loadLocationDetails(menuId: MenuId, itemId: Id): LocationEntity
    suspend fun loadLocationDefinitionDetails(): List<LocationDefinitionEntity>
    suspend fun definitions(): List<LocationDefinitionEntity>
}
