/*
 * Error kinds for remote calls; as a sealed Throwable they can be thrown and matched exhaustively.
 */
package com.fendevo.android.core.data.common.remote

sealed class SealedException(message: String?) : Throwable(message) {
    /**
     * Network carries no message, since it is built with null.
     */
    object Network : SealedException(null)
    data class User(override val message: String, val code: Int, val errorJson: ErrorJson?) : SealedException(message)
    data class Server(override val message: String, val code: Int) : SealedException(message)
    data class Unknown(override val message: String, val code: Int) : SealedException(message)
}
