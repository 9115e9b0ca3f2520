/*
 * Contract for fetching links, resolving their final url and updating item flags on the server.
 */
package com.fendevo.android.core.data.link

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkEntity

/**
 * Remote access to links.
 */
interface LinkRemoteDataSource {
    suspend fun loadLinks(menuId: MenuId, page: Int): PagedResponse<LinkEntity>
    suspend fun loadLink(menuId: MenuId, itemId: Id): LinkEntity
    /**
     * Returns the url to open; the repository does not store it.
     */
    suspend fun loadResolvedLink(menuId: MenuId, itemId: Id): String
    /**
     * Its result is what the repository stores locally.
     */
    suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagOpened: Boolean, flagRead: Boolean, flagFavourite: Boolean): ItemFlags
}
