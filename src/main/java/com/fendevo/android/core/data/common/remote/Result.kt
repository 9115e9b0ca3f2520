/*
 * Outcome of a remote call: either a success body or an error.
 */
package com.fendevo.android.core.data.common.remote

sealed class Result<out T : BaseResponse> {
    data class Success<out T : BaseResponse>(val data: T, val code: Int) : Result<T>()
    /**
     * Typed as Result<Nothing>, so it can stand for a failed Result of any body type.
     */
    data class Error(val message: String, val code: Int, val errorJson: ErrorJson?) : Result<Nothing>()
}
