/*
 * Holds saved entities in memory and exposes them read-only as a state flow. Pages fetched from
 * the remote source fill the list. Favourite changes, whether confirmed by the server or applied
 * locally, patch the matching entry, which is matched by both menu id and item id.
 */
package com.fendevo.android.core.data.saved

import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.saved.SavedEntity
import com.fendevo.android.core.domain.saved.SavedRepository
import com.fendevo.android.core.domain.utility.ChangedFavourite
import com.fendevo.android.core.utils.replace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SavedDataRepository(private val remote: SavedRemoteDataSource): SavedRepository {

    private val cache = MutableStateFlow(listOf<SavedEntity>())

    override fun savedItems(): StateFlow<List<SavedEntity>> = cache.asStateFlow()

    override suspend fun loadSaved(query: String, page: Int, models: List<String>, menus: List<MenuId>): Boolean {
        val response = remote.loadSaved(query, page, models, menus)
        // Page 0 starts over, so a new query drops older results. Later pages append, so 20 items
        // on page 0 and then 15 on page 1 give 35.
        if (page == 0) {
            cache.value = response.items
        } else {
            cache.value += response.items
        }
        return response.moreAvailable
    }

    override suspend fun updateFlags(menuId: MenuId, itemId: Id, flagFavourite: Boolean) {
        // The lookup runs before the remote call. If the item is not cached, the server is still
        // updated but the cache stays as it is.
        val item = cache.value.firstOrNull { it.menuId == menuId && it.id == itemId }
        val newFlags = remote.updateItemFlags(menuId, itemId, flagFavourite)
        item?.let {
            cache.value = cache.value.replace(it + newFlags) { it.menuId == menuId && it.id == itemId }
        }
    }

    override suspend fun updateLocal(changedFavourite: ChangedFavourite) {
        withContext(Dispatchers.IO) {
            // Only the favourite flag changes here, with no remote call. If no entry matches, the
            // cache is left untouched.
            val item = cache.value.firstOrNull { it.id == changedFavourite.itemId && it.menuId == changedFavourite.menuId }?.copy(
                isFavourite = changedFavourite.isFavourite
            )
            item?.let {
                cache.value = cache.value.replace(it) { it.id == changedFavourite.itemId && it.menuId == changedFavourite.menuId }
            }
        }
    }

    /**
     * Merges the server's reply by taking its modified time and favourite flag into a copy of the
     * cached entity.
     */
    private operator fun SavedEntity.plus(newFlags: ItemFlags): SavedEntity = copy(modified = newFlags.modified, isFavourite = newFlags.markedAsFavourite)
}
