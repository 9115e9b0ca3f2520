package com.fendevo.android.core.data.common.remote

import com.fendevo.android.core.app.IncrowdException

/**
 * This throwable as an [IncrowdException]: the API's error code when the response carried one,
 * else the HTTP or local code (702 for no network, 10 for anything else).
 */
fun Throwable.getIncrowdError(): IncrowdException = when (this) {
    is IncrowdException -> this
    is SealedException.User -> IncrowdException(errorJson?.code ?: code, errorJson?.message ?: message, this)
    is SealedException.Server -> IncrowdException(code, message, this)
    is SealedException.Unknown -> IncrowdException(code, message, this)
    is SealedException.Network -> IncrowdException(702, "Network", this)
    else -> IncrowdException(10, this)
}
