/*
 * Declares the remote calls the search repository needs: one page of results, and a change to an
 * item's flags.
 */
package com.fendevo.android.core.data.search

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.search.SearchEntity

/**
 * Remote access to the global search.
 */
interface SearchRemoteDataSource {
    suspend fun loadSearch(query: String, page: Int, models: List<String>, menus: List<MenuId>): PagedResponse<SearchEntity>
    /**
     * Returns the flags as the server holds them after the change; the repository reads
     * markedAsFavourite from them.
     */
    suspend fun updateItemFlags(menuId: MenuId, itemId: Id, markedAsFavourite: Boolean?): ItemFlags
}
