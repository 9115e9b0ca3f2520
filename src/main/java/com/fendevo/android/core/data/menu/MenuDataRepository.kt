/*
 * Serves menu entities from the local source, while preloadMenu fetches the remote menu, sorts it
 * and replaces the local store with it. Reads therefore see only what the last preload stored.
 * parentMenuStructure reads every menu and walks up the parent ids from the given menu in
 * externalScope on the injected dispatcher. It then delivers the chain as rows on the main thread
 * through the callback.
 */
package com.fendevo.android.core.data.menu

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.menu.local.MenuLocalDataSource
import com.fendevo.android.core.dataproviders.Callback
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.menu.MenuEntity
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MenuDataRepository(
        private val remote: MenuRemoteDataSource,
        private val local: MenuLocalDataSource,
        private val externalScope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseDataRepository(), MenuRepository {

    override val error: MutableStateFlow<IncrowdException?> = MutableStateFlow(null)

    private val keysForPreloading = listOf("submenu_header", "thumbnail", "grid")

    override suspend fun allMenus(): List<MenuEntity> = local.getAll()

    override suspend fun subMenus(id: MenuId): List<MenuEntity> = local.getSubMenus(id.value)

    override suspend fun menu(id: MenuId): MenuEntity? = local.getSingle(id.value)
    override suspend fun menu(id: String): MenuEntity? = local.getSingle(id)

    /**
     * Rows run from the root down to the given id: menu 7 with parent 3, whose parent is UNKNOWN,
     * gives rows for 3 then 7. An id that is not found gives an empty list.
     */
    override fun parentMenuStructure(id: Int, callback: Callback<List<MenuRow>>) {
        externalScope.launch(dispatcher + ignoreHandler) {
            val menus = allMenus()
            val parents = mutableListOf<MenuEntity>()
            findParents(menus, id, parents)
            val rows = parents.map { MenuRow.fromEntity(it) }
            // This nested launch moves only the callback onto the main thread, after the lookup is
            // done off it.
            launch(Dispatchers.Main + ignoreHandler) {
                callback.deliverMenuRows(rows)
            }
        }
    }

    /**
     * The recursion stops at the UNKNOWN id or at an id that no menu in the list has.
     */
    private fun findParents(list: List<MenuEntity>, menuId: Int, resultList: MutableList<MenuEntity>): Unit {
        if (menuId == MenuId.UNKNOWN.value) return
        list.firstOrNull { menuId == it.id.value }
                ?.let {
                    // Each ancestor found later is put at the front, so the root ends up first.
                    resultList.add(0, it)
                    findParents(list, it.parentId.value, resultList)
                }
    }

    override suspend fun preloadMenu() {
        // The two stable sorts order by weight with ties kept in title order: weights 2, 1, 1 with
        // titles C, B, A give A, B, C.
        local.replaceMenu(remote.loadMenu().items.sortedBy { it.title }.sortedBy { it.weight })
    }
}
