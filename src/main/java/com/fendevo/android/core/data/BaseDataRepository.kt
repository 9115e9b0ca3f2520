package com.fendevo.android.core.data

import com.fendevo.android.core.app.IncrowdException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the data repositories: holds their error and the handler for coroutines whose failures
 * are only logged.
 */
abstract class BaseDataRepository : BaseRepository {
    override val error: MutableStateFlow<IncrowdException?> = MutableStateFlow(null)

    protected val ignoreHandler = BaseDataRepositoryIgnoreHandler(CoroutineExceptionHandler, this)
}
