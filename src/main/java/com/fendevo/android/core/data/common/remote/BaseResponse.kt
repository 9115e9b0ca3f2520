package com.fendevo.android.core.data.common.remote

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A response of the API; it failed when it carries an [error].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class BaseResponse {
    var error: ErrorJson? = null

    @JsonIgnore
    fun isSuccessful(): Boolean = error == null
}
