package com.fendevo.android.core.data.common.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The error the API returns: its code (negative) and message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ErrorJson {
    var code: Int? = null
    var message: String? = null
}
