package com.fendevo.android.core.data.location

import androidx.lifecycle.LiveData
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.location.local.LocationLocalDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.location.LocationDefinitionEntity
import com.fendevo.android.core.domain.location.LocationEntity
import com.fendevo.android.core.domain.location.LocationRepository
import java.util.Date

class LocationDataRepository(
    private val local: LocationLocalDataSource,
    private val remote: LocationRemoteDataSource
) : BaseDataRepository(), LocationRepository {

    override fun locationsForMenu(menuId: MenuId): LiveData<List<LocationEntity>> =
        local.liveLocationsForMenu(menuId)

    /**
     * The stored location wins; otherwise it is loaded: by id, or for no id the menu's first.
     */
    override suspend fun location(menuId: MenuId, itemId: Id): LocationEntity {
        val locationFromDb = local.loadLocation(menuId, itemId)
        if (locationFromDb == null && itemId.value <= 0) {
            return loadLocations(menuId).firstOrNull()
                ?: throw IncrowdException(-4008, "No location in this menu")
        }
        return locationFromDb ?: remote.getLocationDetails(menuId, itemId)
    }

    /**
     * Only locations not deleted (deleted at the epoch, Date(0)) are kept and saved.
     */
    override suspend fun loadLocations(menuId: MenuId): List<LocationEntity> {
        val response = remote.getLocations(menuId, null)
        val items = response.items.filter { it.deleted == Date(0) }
        local.saveReloadedMenu(menuId, items)
        return items
    }

    override suspend fun loadLocationsMore(menuId: MenuId) {
        // Paging goes on after the last stored location; with none stored there is nothing to page.
        val lastLocation = local.loadLastItem(menuId) ?: return
        val response = remote.getLocations(menuId, lastLocation)
        local.saveLocations(response.items.filter { it.deleted == Date(0) })
    }

    override suspend fun loadLocationDetails(menuId: MenuId, itemId: Id): LocationEntity =
        remote.getLocationDetails(menuId, itemId)

    /**
     * Definitions are stored in weight order.
     */
    override suspend fun loadLocationDefinitionDetails(): List<LocationDefinitionEntity> {
        val items = remote.getLocationDefinition().items.sortedBy { it.weight }
        local.saveDefinitions(items)
        return items
    }

    /**
     * The stored definitions, or loaded ones when none are stored.
     */
    override suspend fun definitions(): List<LocationDefinitionEntity> {
        return local.getDefinitions().ifEmpty { loadLocationDefinitionDetails() }
    }
}
