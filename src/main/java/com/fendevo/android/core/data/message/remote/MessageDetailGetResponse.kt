/*
 * Jackson model wrapping one message; unknown fields are ignored.
 */
package com.fendevo.android.core.data.message.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * A single message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class MessageDetailGetResponse : BaseResponse() {
    /**
     * Null when no item is sent; loadMessage then throws code 30.
     */
    var item: MessageJson? = null
}
