/*
 * Logs each uncaught coroutine exception under the repository's class name, then converts it with
 * getIncrowdError and assigns it to the repository's error value, so a later exception overwrites
 * an earlier one; the key argument lets the context find it as its exception handler.
 */
package com.fendevo.android.core.data

import com.welvodex.android.cdac.utils.DLog
import com.fendevo.android.core.data.common.remote.getIncrowdError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BaseDataRepositoryErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val repository: BaseDataRepository
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        DLog.d(repository.javaClass.name, "Handled $exception")
        repository.error.value = exception.getIncrowdError()
    }
}
