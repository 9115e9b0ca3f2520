/*
 * Fetches search results and updates item flags through the Retrofit service, running each call
 * inside deliverErrorCall from BaseRemote. Search results are converted one by one with the
 * injected mapper into a page, and the flag update response becomes ItemFlags with defaults for
 * missing fields.
 */
package com.fendevo.android.core.data.search.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.message.remote.ItemFlags
import com.fendevo.android.core.data.message.remote.UpdateItemFlagsRequest
import com.fendevo.android.core.data.search.SearchRemoteDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.search.SearchEntity
import java.util.Date

internal class SearchRetrofitRemote(
    val service: SearchRetrofitService,
    val mapper: SearchRemoteResponseMapper
) : BaseRemote(), SearchRemoteDataSource {

    /**
     * Read on every use from the current session; the !! throws if no session is active, so both
     * calls need one.
     */
    private val whitelabelId: Int get() = LibraryApp.getCurrent().currentSession!!.whitelabelId

    override suspend fun loadSearch(
        query: String,
        page: Int,
        models: List<String>,
        menus: List<MenuId>
    ): PagedResponse<SearchEntity> {
        // Lists are sent as comma-joined strings, e.g. menus with values 3 and 7 become "3,7", and
        // an empty list becomes an empty string.
        val response =
            deliverErrorCall { service.loadSearchItems(whitelabelId, query, page, models.joinToString(","), menus.joinToString(",") { it.value.toString() }) }

        // Missing results give an empty page with no more available.
        return PagedResponse(
            response.results?.map { mapper.mapTo(it) } ?: emptyList(),
            response.pagingInfo?.isMoreAvailable ?: false
        )
    }

    override suspend fun updateItemFlags(menuId: MenuId, itemId: Id, markedAsFavourite: Boolean?): ItemFlags {
        val response = deliverErrorCall {
            service.updateItemFlags(
                menuId.value,
                itemId.value,
                UpdateItemFlagsRequest(true, true, markedAsFavourite)
            )
        }
        // A response without an item is treated as an error and raised as IncrowdException with
        // code 12.
        val data = response.item ?: throw IncrowdException(
            12,
            "Unable to parse/retrieve item from api"
        )

        // Missing fields get defaults: id -1, every flag false, and the current time for modified.
        return ItemFlags(
            Id(data.item_id ?: -1),
            data.flags?.opened ?: false,
            data.flags?.marked_as_read ?: false,
            data.flags?.marked_as_favourite ?: false,
            data.flags?.modified ?: Date()
        )
    }
}
