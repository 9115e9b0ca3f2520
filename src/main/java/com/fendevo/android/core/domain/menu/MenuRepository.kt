/*
 * Declares suspend menu lookups that return MenuEntity values, extending BaseRepository.
 */
package com.fendevo.android.core.domain.menu

import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.dataproviders.Callback
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.submenu.MenuRow

interface MenuRepository: BaseRepository {
    suspend fun subMenus(id: MenuId) : List<MenuEntity>
    /**
     * Both overloads may return null.
     */
    suspend fun menu(id: String) : MenuEntity?
    suspend fun menu(id: MenuId) : MenuEntity?
    suspend fun allMenus(): List<MenuEntity>
    suspend fun preloadMenu()
    /**
     * Takes a plain Int id and delivers its MenuRow list through a Callback rather than a return
     * value.
     */
    fun parentMenuStructure(id: Int, callback: Callback<List<MenuRow>>)
}
