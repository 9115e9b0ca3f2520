/*
 * Connects the link DAO to the domain LinkEntity type and converts rows both ways through
 * LinkLocalResponseMapper. Reads come back either as LiveData that is re-mapped on each emission
 * or as suspend lookups that return null when no row matches.
 */
package com.fendevo.android.core.data.link.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.database.daos.link.LinkDao
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkEntity

class LinkLocalRepository(
    private val dao: LinkDao, private val mapper: LinkLocalResponseMapper
) : LinkLocalDataSource {

    override fun liveLinksForMenu(menuId: MenuId): LiveData<List<LinkEntity>> {
        return dao
            .getEntities(menuId.value)
            .map { list -> list.map(mapper::mapTo) }
    }

    override suspend fun loadLastItem(menuId: MenuId): LinkEntity? {
        return dao.loadLastInMenu(menuId.value)?.let(mapper::mapTo)
    }

    override suspend fun loadLink(menuId: MenuId, itemId: Id): LinkEntity? {
        return when {
            // A positive id looks up that single row. Zero or a negative id instead takes the
            // first row the DAO lists for the menu, or null when the menu has no rows.
            itemId.value > 0 -> dao.getSingle(itemId.value)?.let(mapper::mapTo)
            else -> dao.getEntitiesSync(menuId.value).firstOrNull()?.let(mapper::mapTo)
        }
    }

    override suspend fun updateLinkFlags(itemId: Id, itemFlags: ItemFlags) {
        // When no row has this id, nothing is written. Only the four flag columns are replaced;
        // every other column keeps its stored value.
        dao.getSingle(itemId.value)?.let {
            dao.update(
                it.copy(
                    flagOpened = itemFlags.opened,
                    flagRead = itemFlags.markedAsRead,
                    flagFavourite = itemFlags.markedAsFavourite,
                    flagModified = itemFlags.modified
                )
            )
        }
    }

    override suspend fun saveLinks(list: List<LinkEntity>) {
        dao.insert(list.map(mapper::mapFrom))
    }

    override suspend fun saveReloadedMenu(menuId: MenuId, list: List<LinkEntity>) {
        // The menu's old rows are deleted before the new list is inserted, so links missing from
        // the reloaded list do not stay behind.
        dao.deleteByMenuId(menuId.value)
        saveLinks(list)
    }

    override suspend fun cleanAll() {
        dao.deleteAll()
    }

}
