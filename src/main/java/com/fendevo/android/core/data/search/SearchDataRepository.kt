/*
 * Keeps the search results in one state flow that callers observe through searchItems. loadSearch
 * fills it page by page from the remote source, and the two flag methods change the favourite
 * state of one cached result. Paging has to start at page 0, because that is the only page that
 * clears the results of an earlier query.
 */
package com.fendevo.android.core.data.search

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.search.SearchEntity
import com.fendevo.android.core.domain.search.SearchRepository
import com.fendevo.android.core.domain.utility.ChangedFavourite
import com.fendevo.android.core.utils.replace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchDataRepository(private val remote: SearchRemoteDataSource) : SearchRepository {

    /**
     * Holds the whole result list of the current query. Each change assigns a new list, which is
     * how collectors of the state flow see it.
     */
    private val cache = MutableStateFlow(listOf<SearchEntity>())

    override fun searchItems(): StateFlow<List<SearchEntity>> = cache.asStateFlow()

    /**
     * Page 0 replaces the results, later pages are appended.
     */
    override suspend fun loadSearch(query: String, page: Int, models: List<String>, menus: List<MenuId>): Boolean {
        val response = remote.loadSearch(query, page, models, menus)
        if (page == 0) {
            cache.value = response.items
        } else {
            cache.value += response.items
        }
        // The remote page's flag tells the caller whether asking for page + 1 is worthwhile.
        return response.moreAvailable
    }

    override suspend fun updateFlags(menuId: MenuId, itemId: Id, flagFavourite: Boolean) {
        val newFlags = remote.updateItemFlags(menuId, itemId, flagFavourite)
        // The cache takes the flag the server reports back, not the one that was requested.
        setFavourite(menuId, itemId, newFlags.markedAsFavourite)
    }

    override suspend fun updateLocal(changedFavourite: ChangedFavourite) {
        setFavourite(changedFavourite.menuId, changedFavourite.itemId, changedFavourite.isFavourite)
    }

    /**
     * An item that is not among the cached results is left alone, so a change to an item that was
     * never loaded is dropped.
     */
    private fun setFavourite(menuId: MenuId, itemId: Id, isFavourite: Boolean) {
        cache.value.firstOrNull { it.menuId == menuId && it.id == itemId }?.let { item ->
            cache.value = cache.value.replace(item.copy(isFavourite = isFavourite)) { it.menuId == menuId && it.id == itemId }
        }
    }
}
