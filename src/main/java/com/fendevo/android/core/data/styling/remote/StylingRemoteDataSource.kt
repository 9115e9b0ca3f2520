package com.fendevo.android.core.data.styling.remote

import com.fendevo.android.core.domain.styling.SubdomainInfoEntity
import okhttp3.ResponseBody

/**
 * The API's workspace (white label) information and styling.
 */
interface StylingRemoteDataSource {
    /**
     * The styling zip of the white label.
     */
    suspend fun getStyling(whitelabelId: String): ResponseBody?
    suspend fun getSubdomainInfo(subdomain: String): SubdomainInfoEntity
}
