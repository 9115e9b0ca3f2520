/*
 * Coroutine exception handler that logs each uncaught exception under the repository's class name,
 * then hands the converted error to the callback.
 */
package com.fendevo.android.core.data.service

import com.welvodex.android.cdac.utils.DLog
import com.fendevo.android.core.data.common.remote.getIncrowdError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val repository: StatusDataRepository,
  private val onError: (Any) -> Unit
) : AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    DLog.d(repository.javaClass.name, "getCallbackErrorHandler $exception")
    // The callback receives whatever getIncrowdError returns, typed only as Any.
    onError(exception.getIncrowdError())
  }
}
