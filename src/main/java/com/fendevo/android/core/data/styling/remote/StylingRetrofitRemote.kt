/*
 * Fetches styling and subdomain data from the remote service. Styling is returned as a raw
 * response body, chosen by status code. Subdomain info goes through BaseRemote's deliverErrorCall
 * and then the mapper to become a domain entity.
 */
package com.fendevo.android.core.data.styling.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.domain.styling.SubdomainInfoEntity
import okhttp3.ResponseBody

class StylingRetrofitRemote(private val service: StylingRetrofitService,
                            private val mapper: StylingRemoteResponseMapper): BaseRemote(),
        StylingRemoteDataSource {

    override suspend fun getStyling(whitelabelId: String): ResponseBody? {
        // The Basic auth header is built from the same whitelabel id that is sent as the request
        // parameter.
        val basicAuthHeaderValue = LibraryApp.getGlobals().buildBasicAuthHeaderValue(whitelabelId)
        val response = service.getStyling(basicAuthHeaderValue, whitelabelId)
        // Only 200 returns the body, which may still be null. A 404 and every other code,
        // including other 2xx codes, throw IncrowdException with a distinct code.
        when (response.code()) {
            200 -> return response.body()
            404 -> throw IncrowdException(60, "Style not found")
            else -> throw IncrowdException(10, "Other style download error")
        }
    }

    override suspend fun getSubdomainInfo(subdomain: String): SubdomainInfoEntity {
        return mapper.mapTo(deliverErrorCall { service.getSubdomainInfo(subdomain) })
    }

}
