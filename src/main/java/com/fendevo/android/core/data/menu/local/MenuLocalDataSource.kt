/*
 * Contract for stored menus: reads of root menus, of submenus by parent, and by numeric or string
 * id, plus whole-list replacement and clearing.
 */
package com.fendevo.android.core.data.menu.local

import com.fendevo.android.core.domain.menu.MenuEntity

interface MenuLocalDataSource {
    /**
     * The root menus.
     */
    suspend fun getAll(): List<MenuEntity>
    suspend fun getSubMenus(menuId: Int): List<MenuEntity>
    /**
     * Null when no stored menu has that id.
     */
    suspend fun getSingle(id: Int): MenuEntity?
    suspend fun getSingle(stringId: String): MenuEntity?
    suspend fun replaceMenu(list: List<MenuEntity>)
    suspend fun cleanAll()
}
