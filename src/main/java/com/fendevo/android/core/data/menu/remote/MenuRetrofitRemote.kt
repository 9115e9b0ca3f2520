/*
 * Loads the menu from the remote service, with deliverErrorCall from BaseRemote wrapping the call,
 * and maps each result to a MenuEntity.
 */
package com.fendevo.android.core.data.menu.remote

import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.menu.MenuRemoteDataSource
import com.fendevo.android.core.domain.menu.MenuEntity

class MenuRetrofitRemote(val service: MenuRetrofitService, val mapper: MenuRemoteResponseMapper): BaseRemote(), MenuRemoteDataSource {

    override suspend fun loadMenu(): PagedResponse<MenuEntity> {
        val response = deliverErrorCall { service.loadMenu() }

        // Null results give an empty page. Missing paging info counts as no more pages.
        return PagedResponse((response.results ?: emptyList()).map { mapper.mapTo(it) }, response.pagingInfo?.isMoreAvailable ?: false)
    }

}
