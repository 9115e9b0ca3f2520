/*
 * Contract for storing a menu's locations and the shared extras definitions; the nullable loads
 * give null when nothing is stored.
 */
package com.fendevo.android.core.data.location.local

import androidx.lifecycle.LiveData
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.location.LocationDefinitionEntity
import com.fendevo.android.core.domain.location.LocationEntity

/**
 * Local storage of locations and of their extras definitions.
 */
interface LocationLocalDataSource {
    fun liveLocationsForMenu(menuId: MenuId): LiveData<List<LocationEntity>>
    suspend fun loadLocation(menuId: MenuId, itemId: Id): LocationEntity?
    suspend fun loadLastItem(menuId: MenuId): LocationEntity?
    suspend fun saveLocations(list: List<LocationEntity>)
    /**
     * Replaces the menu's stored locations, unlike saveLocations, which only inserts.
     */
    suspend fun saveReloadedMenu(menuId: MenuId, list: List<LocationEntity>)
    suspend fun getDefinitions(): List<LocationDefinitionEntity>
    suspend fun saveDefinitions(list: List<LocationDefinitionEntity>)
}
