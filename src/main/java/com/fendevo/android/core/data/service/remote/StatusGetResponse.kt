package com.fendevo.android.core.data.service.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * The answer of the status service: the current status message, if any.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class StatusGetResponse : BaseResponse() {
    var message: StatusJson? = null
}
