package com.fendevo.android.core.data.service

import com.fendevo.android.core.domain.service.StatusEntity

interface StatusRemoteDataSource {
    /**
     * The current status message of the service (e.g. a maintenance notice).
     */
    suspend fun loadStatusMessage(): StatusEntity
}
