package com.fendevo.android.core.domain.search

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.utility.ChangedFavourite
import kotlinx.coroutines.flow.StateFlow

/**
 * A repository for the global search.
 */
interface SearchRepository {
    fun searchItems(): StateFlow<List<SearchEntity>>

    /**
     * Loads a page of results for the query; page 0 starts over.
     * @return True if more pages are available.
     */
    suspend fun loadSearch(query: String, page: Int, models: List<String>, menus: List<MenuId>): Boolean
    suspend fun updateFlags(menuId: MenuId, itemId: Id, flagFavourite: Boolean)
    suspend fun updateLocal(changedFavourite: ChangedFavourite)
}
