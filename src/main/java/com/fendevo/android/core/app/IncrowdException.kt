package com.fendevo.android.core.app

/**
 * An error of the app, told apart by its [code]: local codes are positive, the API's are negative.
 */
class IncrowdException @JvmOverloads constructor(
    val code: Int,
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {
    constructor(code: Int, cause: Throwable?) : this(code, cause?.message, cause)
}
