/*
 * Declares the data contract for a menu's links: one-shot suspend loads, an observable LiveData
 * list, paging, flag updates and link resolution.
 */
package com.fendevo.android.core.domain.link

import androidx.lifecycle.LiveData
import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import kotlinx.coroutines.flow.Flow

interface LinkRepository : BaseRepository {

    suspend fun loadLinks(menuId: MenuId): List<LinkEntity>
    fun linksForMenu(menuId: MenuId): LiveData<List<LinkEntity>>
    /**
     * Returns nothing, so any page it fetches can only reach callers through other members such as
     * linksForMenu.
     */
    suspend fun loadLinksMore(menuId: MenuId, page: Int)
    suspend fun updateFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean)
    suspend fun loadResolvedLink(menuId: MenuId, itemId: Id): String
    fun isMoreAvailable(): Flow<Boolean>
    suspend fun link(menuId: MenuId, itemId: Id): LinkEntity
}
