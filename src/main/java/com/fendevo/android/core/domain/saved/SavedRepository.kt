package com.fendevo.android.core.domain.saved

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.utility.ChangedFavourite
import kotlinx.coroutines.flow.StateFlow

/**
 * A repository for the saved (favourite) items.
 */
interface SavedRepository {
    fun savedItems(): StateFlow<List<SavedEntity>>

    /**
     * Loads a page of saved items; page 0 starts over.
     * @return True if more pages are available.
     */
    suspend fun loadSaved(query: String, page: Int, models: List<String>, menus: List<MenuId>): Boolean
    suspend fun updateFlags(menuId: MenuId, itemId: Id, flagFavourite: Boolean)
    suspend fun updateLocal(changedFavourite: ChangedFavourite)
}
