/*
 * Contract for storing links by menu, read by the link repository before it turns to the API.
 */
package com.fendevo.android.core.data.link.local

import androidx.lifecycle.LiveData
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkEntity

/**
 * Local storage of links.
 */
interface LinkLocalDataSource {
    /**
     * Observed list of one menu's links, with no date or status filter.
     */
    fun liveLinksForMenu(menuId: MenuId): LiveData<List<LinkEntity>>
    suspend fun loadLastItem(menuId: MenuId): LinkEntity?
    suspend fun loadLink(menuId: MenuId, itemId: Id): LinkEntity?
    suspend fun updateLinkFlags(itemId: Id, itemFlags: ItemFlags)
    suspend fun saveLinks(list: List<LinkEntity>)
    /**
     * Used for page 0 reloads; saveLinks takes the later pages.
     */
    suspend fun saveReloadedMenu(menuId: MenuId, list: List<LinkEntity>)
    suspend fun cleanAll()
}
