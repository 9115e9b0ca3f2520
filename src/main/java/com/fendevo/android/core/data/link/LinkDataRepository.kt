/*
 * Serves a menu's links from local storage and refreshes that storage from the remote source, like
 * the event repository but with no date or status filter. Page 0 goes to saveReloadedMenu and
 * later pages to saveLinks. Each page load sets one shared more-pages flag, whichever menu it was
 * for.
 */
package com.fendevo.android.core.data.link

import androidx.lifecycle.LiveData
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.link.local.LinkLocalDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkEntity
import com.fendevo.android.core.domain.link.LinkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LinkDataRepository(
    private val local: LinkLocalDataSource,
    private val remote: LinkRemoteDataSource
) : BaseDataRepository(), LinkRepository {

    private val moreAvailable = MutableStateFlow(false)

    /**
     * Returns the page as loaded, not as read back from storage.
     */
    override suspend fun loadLinks(menuId: MenuId): List<LinkEntity> {
        val response = remote.loadLinks(menuId, 0)
        local.saveReloadedMenu(menuId, response.items)
        moreAvailable.value = response.moreAvailable
        return response.items
    }

    override fun linksForMenu(menuId: MenuId): LiveData<List<LinkEntity>> =
        local.liveLinksForMenu(menuId)

    override suspend fun loadLinksMore(menuId: MenuId, page: Int) {
        val response = remote.loadLinks(menuId, page)
        local.saveLinks(response.items)
        moreAvailable.value = response.moreAvailable
    }

    override suspend fun updateFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean) {
        // The flags the server returned are stored, not the requested ones; a throwing remote call
        // leaves storage unchanged.
        val flags = remote.updateItemFlags(menuId, itemId, flagOpened, flagRead, flagFavourite)
        local.updateLinkFlags(itemId, flags)
    }

    /**
     * Not stored locally, so every call asks the API.
     */
    override suspend fun loadResolvedLink(menuId: MenuId, itemId: Id): String =
        remote.loadResolvedLink(menuId, itemId)

    override fun isMoreAvailable(): Flow<Boolean> = moreAvailable

    /**
     * The stored link wins; otherwise it is loaded: by id, or for no id the menu's first.
     */
    override suspend fun link(menuId: MenuId, itemId: Id): LinkEntity {
        // A positive id that is not stored is fetched but not saved. An id of 0 or less reloads
        // page 0 and throws only if that page is empty.
        return local.loadLink(menuId, itemId)
            ?: if (itemId.value > 0) remote.loadLink(menuId, itemId)
            else loadLinks(menuId).firstOrNull()
                ?: throw IncrowdException(-4008, "No link in this menu")
    }
}
