/*
 * Contract for fetching and clearing white-label styling and for looking up a subdomain's info,
 * which may be null.
 */
package com.fendevo.android.core.domain.styling

import com.fendevo.android.core.data.BaseRepository

interface StylingRepository: BaseRepository {
    suspend fun getStyling(whitelabelId: String): Boolean
    suspend fun checkSubdomain(subdomain: String): SubdomainInfoEntity?
    suspend fun cleanAll()
    suspend fun isLocalStylingAvailable() : Boolean
}
