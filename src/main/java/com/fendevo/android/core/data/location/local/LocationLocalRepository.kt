/*
 * Stores locations and their extras definitions through two DAOs, converting rows to and from
 * domain entities with one mapper each. Reloads of a menu and of the definitions delete the old
 * rows before inserting the new ones.
 */
package com.fendevo.android.core.data.location.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fendevo.android.core.database.daos.location.LocationDao
import com.fendevo.android.core.database.daos.location.LocationDefinitionDao
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.location.LocationDefinitionEntity
import com.fendevo.android.core.domain.location.LocationEntity

class LocationLocalRepository(
    private val dao: LocationDao,
    private val definitionDao: LocationDefinitionDao,
    private val mapper: LocationLocalResponseMapper,
    private val definitionMapper: LocationDefinitionLocalResponseMapper
) : LocationLocalDataSource {

    override fun liveLocationsForMenu(menuId: MenuId): LiveData<List<LocationEntity>> {
        // Each emission of the DAO's LiveData is converted row by row.
        return dao.getEntities(menuId.value).map { list -> list.map(mapper::mapTo) }
    }

    /**
     * A positive id selects that location, otherwise the first of the menu.
     */
    override suspend fun loadLocation(menuId: MenuId, itemId: Id): LocationEntity? {
        if (itemId.value > 0) {
            // Looks up by id alone; the menu is not checked on this path.
            return dao.getSingle(itemId.value)?.let(mapper::mapTo)
        }
        // An id of 0 or less gives the first row in the DAO's order, or null for an empty menu.
        return dao.getEntitiesSync(menuId.value).firstOrNull()?.let(mapper::mapTo)
    }

    override suspend fun loadLastItem(menuId: MenuId): LocationEntity? {
        return dao.loadLastInMenu(menuId.value)?.let(mapper::mapTo)
    }

    override suspend fun saveLocations(list: List<LocationEntity>) {
        dao.insert(list.map(mapper::mapFrom))
    }

    /**
     * The menu's rows are deleted first, so locations missing from the new list are gone.
     */
    override suspend fun saveReloadedMenu(menuId: MenuId, list: List<LocationEntity>) {
        dao.deleteByMenuId(menuId.value)
        saveLocations(list)
    }

    override suspend fun getDefinitions(): List<LocationDefinitionEntity> {
        // Empty when nothing is stored, which makes the repository's definitions() load them from
        // the API.
        return definitionDao.getEntitiesSync().map(definitionMapper::mapTo)
    }

    /**
     * Replaces all stored definitions.
     */
    override suspend fun saveDefinitions(list: List<LocationDefinitionEntity>) {
        definitionDao.deleteAll()
        definitionDao.insert(list.map(definitionMapper::mapFrom))
    }
}
