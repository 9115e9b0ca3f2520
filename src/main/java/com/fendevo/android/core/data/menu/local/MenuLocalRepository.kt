/*
 * Keeps the menu in the local database through the DAO and returns it as domain entities. Writes
 * turn entities into rows with the mapper's mapFrom. Every read passes the rows through symlink
 * resolution before mapTo turns them into MenuEntity objects. replaceMenu clears the table before
 * inserting, so the given list becomes the whole stored menu.
 */
package com.fendevo.android.core.data.menu.local

import com.fendevo.android.core.database.daos.menu.MenuDao
import com.fendevo.android.core.database.models.menu.MenuTable
import com.fendevo.android.core.domain.menu.MenuEntity

class MenuLocalRepository(private val dao: MenuDao, private val mapper: MenuLocalResponseMapper) : MenuLocalDataSource {

    /**
     * Null rows from the DAO are dropped, so the result can be shorter than the query. Order
     * follows getAllSorted.
     */
    override suspend fun getAll(): List<MenuEntity> = resolveSymlinks(dao.getAllSorted())
    override suspend fun getSubMenus(menuId: Int): List<MenuEntity> = resolveSymlinks(dao.getSubMenus(menuId))
    override suspend fun getSingle(id: Int): MenuEntity? = resolvedSymlink(dao.getSingle(id))
    override suspend fun getSingle(stringId: String): MenuEntity? = resolvedSymlink(dao.getSingle(stringId))

    /**
     * Deletes first and then inserts, so no earlier entry survives the call. An empty list leaves
     * the table empty.
     */
    override suspend fun replaceMenu(list: List<MenuEntity>) {
        dao.deleteAll()
        dao.insert(list.map { mapper.mapFrom(it) })
    }

    override suspend fun cleanAll() {
        dao.deleteAll()
    }

    // A symlink takes id, type and layout from its target; its empty texts fall back to the target's.
    private suspend fun resolveSymlinks(tables: List<MenuTable?>): List<MenuEntity> {
        // Only rows whose type is symlink, in any letter case, are looked up. If resolveSymlink
        // finds no target, the row stays as it is. Example: a symlink with an empty title whose
        // target is titled News comes back with the target's id and the title News.
        return tables.mapNotNull { table ->
            table?.let { original ->
                original
                    .takeIf { it.type.lowercase() == "symlink" }
                    ?.let { dao.resolveSymlink(it.stringId) }
                    ?.let { target -> original.copy(
                        id = target.id,
                        type = target.type,
                        layout = target.layout,
                        title = original.title.ifEmpty { target.title },
                        titleLong = original.titleLong.ifEmpty { target.titleLong },
                        description = original.description.ifEmpty { target.description },
                        groupBy = original.groupBy.ifEmpty { target.groupBy }
                    ) } ?: original
            }
        }
            .map { mapper.mapTo(it) }
    }

    /**
     * Uses the same merge as resolveSymlinks, for one row. It returns null only when no row was
     * given.
     */
    private suspend fun resolvedSymlink(table: MenuTable?): MenuEntity? {
        val resolved = table?.let { original ->
            original
                .takeIf { it.type.lowercase() == "symlink" }
                ?.let { dao.resolveSymlink(it.stringId) }
                ?.let { target -> original.copy(
                    id = target.id,
                    type = target.type,
                    layout = target.layout,
                    title = original.title.ifEmpty { target.title },
                    titleLong = original.titleLong.ifEmpty { target.titleLong },
                    description = original.description.ifEmpty { target.description },
                    groupBy = original.groupBy.ifEmpty { target.groupBy }
                ) } ?: original
        } ?: return null
        return mapper.mapTo(resolved)
    }

}
