/*
 * Fetches locations and location definitions over Retrofit and maps them to domain entities. Each
 * call goes through deliverErrorCall from the base remote, and the JSON is then mapped with the
 * injected mappers. Lists come back wrapped with the page's more-available flag. The definitions
 * call is keyed by the whitelabel id of the current session, read at call time.
 */
package com.fendevo.android.core.data.location.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.PagedResponse
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.location.LocationRemoteDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.location.LocationDefinitionEntity
import com.fendevo.android.core.domain.location.LocationEntity

class LocationRetrofitRemote(
    private val service: LocationRetrofitService,
    private val mapper: LocationRemoteResponseMapper,
    private val mapperDefinition: LocationDefinitionResponseMapper
) : BaseRemote(), LocationRemoteDataSource {

    /**
     * Read from the current session on every access.
     */
    private val whitelabelId: Int
        get() = LibraryApp.getCurrent().currentSession!!.whitelabelId

    /**
     * The two query values are exclusive: exactly one of start and before is non-null, so the page
     * is chosen either by start or by date.
     */
    override suspend fun getLocations(menuId: MenuId, lastItem: LocationEntity?): PagedResponse<LocationEntity> {
        // Without a last item -1 is sent; otherwise the last item's modified date is sent
        val response = deliverErrorCall {
            service.getLocations(menuId.value, if (lastItem == null) -1 else null, lastItem?.let { DateTimeUtils.iso8601(it.modified) })
        }
        // Missing results give an empty list, and missing paging info reports that no more pages
        // exist.
        return PagedResponse(
            response.results.orEmpty().map { mapper.mapTo(it) },
            response.pagingInfo?.isMoreAvailable ?: false
        )
    }

    override suspend fun getLocationDetails(menuId: MenuId, itemId: Id): LocationEntity {
        val response = deliverErrorCall { service.getLocationDetails(menuId.value, itemId.value) }
        // A response whose location is null fails with IncrowdException code 30 rather than
        // returning null.
        return response.location?.let { mapper.mapTo(it) }
            ?: throw IncrowdException(30, "Unable to parse/retrieve item from api")
    }

    override suspend fun getLocationDefinition(): PagedResponse<LocationDefinitionEntity> {
        // Reading whitelabelId throws through its non-null assertion if there is no current
        // session.
        val response = deliverErrorCall { service.getLocationDefinitionResponse(whitelabelId) }
        // As with locations, missing definitions give an empty list and missing paging info means
        // no more pages.
        return PagedResponse(
            response.definitions.orEmpty().map { mapperDefinition.mapTo(it) },
            response.pagingInfo?.isMoreAvailable ?: false
        )
    }
}
