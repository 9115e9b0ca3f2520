package com.fendevo.android.core.data.unread.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * The number of unread items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UnreadCountResponse : BaseResponse() {
    var count: Int? = null
}
