/*
 * Loads saved items for the current session's whitelabel and changes favourite flags over
 * Retrofit. Both calls go through deliverErrorCall. Pages are mapped with the injected mapper, and
 * flag updates reuse the message flag request and response types.
 */
package com.fendevo.android.core.data.saved.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.data.message.remote.UpdateItemFlagsRequest
import com.fendevo.android.core.data.saved.SavedRemoteDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.saved.SavedEntity

internal class SavedRetrofitRemote(
    private val service: SavedRetrofitService,
    private val mapper: SavedRemoteResponseMapper
) : BaseRemote(), SavedRemoteDataSource {

    /**
     * Read on every access, so each request uses the current session's whitelabel id.
     */
    private val whitelabelId: Int get() = LibraryApp.getCurrent().currentSession!!.whitelabelId

    override suspend fun loadSaved(query: String, page: Int, models: List<String>, menus: List<MenuId>): PagedResponse<SavedEntity> {
        val response = deliverErrorCall {
            // The lists are sent as comma-separated text: models [message, calendar] and menus [3,
            // 7] give "message,calendar" and "3,7", and empty lists give empty strings.
            service.loadSavedItems(whitelabelId, query, page, models.joinToString(","), menus.joinToString(",") { it.value.toString() })
        }
        // Missing results give an empty page, and missing paging info means no more pages.
        return PagedResponse(
            response.results.orEmpty().map { mapper.mapTo(it) },
            response.pagingInfo?.isMoreAvailable ?: false
        )
    }

    /**
     * Only the favourite flag is sent; the others stay as they are.
     */
    override suspend fun updateItemFlags(menuId: MenuId, itemId: Id, flagFavourite: Boolean): ItemFlags {
        val response = deliverErrorCall {
            service.updateItemFlags(menuId.value, itemId.value, UpdateItemFlagsRequest(marked_as_favourite = flagFavourite))
        }
        // Fails with code 12 if the response carries no item.
        return response.toItemFlags()
    }
}
