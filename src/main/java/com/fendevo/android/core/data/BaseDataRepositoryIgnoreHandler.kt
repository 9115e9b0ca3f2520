/*
 * Coroutine exception handler that only logs each uncaught exception under the repository's class
 * name; unlike the error handler it leaves the repository's error value untouched, so the failure
 * is not published.
 */
package com.fendevo.android.core.data

import com.welvodex.android.cdac.utils.DLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BaseDataRepositoryIgnoreHandler(
    key: CoroutineExceptionHandler.Key,
    private val repository: BaseDataRepository
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DLog.d(repository.javaClass.name, "Ignored $exception")
    }
}
