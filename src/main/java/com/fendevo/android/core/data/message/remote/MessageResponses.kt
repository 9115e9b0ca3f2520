package com.fendevo.android.core.data.message.remote

import com.fendevo.android.core.data.common.remote.BaseResponse
import com.fendevo.android.core.data.common.remote.ErrorJson

/**
 * Extension properties that write a fixed error code into a response and return that same
 * response.
 */
internal val <T : BaseResponse> T.errorInvalid: T
    get() {
        error = ErrorJson().apply {
            code = -4005
            message = "LoL"
        }
        return this
    }

/**
 * Reading this property changes the receiver: each read replaces its error with a new ErrorJson.
 */
internal val <T : BaseResponse> T.errorExpired: T
    get() {
        error = ErrorJson().apply {
            code = -4018
            message = "LoL"
        }
        return this
    }

/**
 * Like the two above, but with code -4008.
 */
internal val <T : BaseResponse> T.errorNotFound: T
    get() {
        error = ErrorJson().apply {
            code = - 4008
            message = "LoL"
        }
        return this
    }
