package com.fendevo.android.core.data.service

import com.fendevo.android.core.domain.service.StatusEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the service's status message for callers outside coroutines.
 */
class StatusDataRepository(
    private val remote: StatusRemoteDataSource,
    private val externalScope: CoroutineScope
) {
    /**
     * Delivers the status message to [onStatus] on the main thread, or the failure as an
     * IncrowdException to [onError].
     */
    fun loadStatus(onStatus: (StatusEntity) -> Unit, onError: (Any) -> Unit) {
        externalScope.launch(CallbackErrorHandler(CoroutineExceptionHandler, this, onError)) {
            val status = remote.loadStatusMessage()
            launch(Dispatchers.Main) { onStatus(status) }
        }
    }
}
