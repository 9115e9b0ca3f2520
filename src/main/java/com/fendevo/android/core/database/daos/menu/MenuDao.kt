/*
 * Room DAO for menu rows, each list query ordered by the weight column: top-level menus, one menu
 * by string id, the sub-menus of a menu, and the non-symlink row that a symlink points to.
 */
package com.fendevo.android.core.database.daos.menu

import androidx.room.Dao
import androidx.room.Query
import com.fendevo.android.core.database.daos.BaseIdDao
import com.fendevo.android.core.database.models.menu.MenuTable

@Dao
abstract class MenuDao: BaseIdDao<MenuTable>(MenuTable::class.java.simpleName) {
    /**
     * A parent id of NULL or 0 both count as top level, so either way of storing "no parent" is
     * returned.
     */
    @Query("SELECT * FROM ${MenuTable.tableName} WHERE " +
            "(${MenuTable.columnNameParentId} is NULL OR ${MenuTable.columnNameParentId}=0) " +
            "ORDER BY ${MenuTable.columnNameWeight}")
    abstract fun getAllSorted(): List<MenuTable>

    @Query("SELECT * FROM ${MenuTable.tableName} WHERE ${MenuTable.columnNameStringId}=:stringId")
    abstract fun getSingle(stringId: String): MenuTable

    @Query("SELECT * FROM ${MenuTable.tableName} WHERE ${MenuTable.columnNameParentId}=:menuId ORDER BY ${MenuTable.columnNameWeight} ASC")
    abstract fun getSubMenus(menuId: Int): List<MenuTable>

    /**
     * The symlink's target: the row with the same string id that is not a symlink itself.
     */
    @Query("SELECT * FROM ${MenuTable.tableName} WHERE ${MenuTable.columnNameStringId}=:stringId "
            + "AND type != 'symlink' LIMIT 1")
    /**
     * With LIMIT 1 and no ORDER BY, any one matching row may come back when several share the
     * string id.
     */
    abstract fun resolveSymlink(stringId: String): MenuTable
}
