package com.fendevo.android.core.database.daos.menu

import androidx.room.Dao
import androidx.room.Query
import com.fendevo.android.core.database.daos.BaseIdDao
import com.fendevo.android.core.database.models.menu.MenuTable

@Dao
abstract class MenuDao: BaseIdDao<MenuTable>(MenuTable::class.java.simpleName) {
    /**
     * Root menus are rows whose parent id is NULL or 0, so both forms count as top level. They are
     * ordered by weight.
     */
    @Query("SELECT * FROM ${MenuTable.tableName} WHERE " +
            "(${MenuTable.columnNameParentId} is NULL OR ${MenuTable.columnNameParentId}=0) " +
            "ORDER BY ${MenuTable.columnNameWeight}")
    abstract fun getAllSorted(): List<MenuTable>

    @Query("SELECT * FROM ${MenuTable.tableName} WHERE ${MenuTable.columnNameStringId}=:stringId")
    abstract fun getSingle(stringId: String): MenuTable

    /**
     * Child menus come back in ascending weight order.
     */
    @Query("SELECT * FROM ${MenuTable.tableName} WHERE ${MenuTable.columnNameParentId}=:menuId ORDER BY ${MenuTable.columnNameWeight} ASC")
    abstract fun getSubMenus(menuId: Int): List<MenuTable>

    /**
     * Self-join on the alias twin, matching the row's symlink id to another row's string id. LEFT
     * JOIN keeps the row even when no twin matches.
     */
    @Query("SELECT * FROM ${MenuTable.tableName} LEFT JOIN "
            + "${MenuTable.tableName} as twin ON twin.${MenuTable.columnNameStringId}="
            + "${MenuTable.tableName}.${MenuTable.columnNameSymlinkId} "
            + "WHERE ${MenuTable.tableName}.${MenuTable.columnNameStringId}=:stringId")
    abstract fun resolveSymlink(stringId: String): MenuTable
}
