/*
 * Contract for loading saved items by search and filters, one page at a time, and for setting an
 * item's favourite flag.
 */
package com.fendevo.android.core.data.saved

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.saved.SavedEntity

/**
 * Remote access to the saved (favourite) items.
 */
interface SavedRemoteDataSource {
    suspend fun loadSaved(query: String, page: Int, models: List<String>, menus: List<MenuId>): PagedResponse<SavedEntity>
    /**
     * Returns the flags the server reports after the change.
     */
    suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagFavourite: Boolean): ItemFlags
}
