/*
 * Maps an answer holding one social post or reply onto the fields of BaseResponse, ignoring
 * unknown keys.
 */
package com.fendevo.android.core.data.social.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * A single social post or reply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SocialSingleGetResponse : BaseResponse() {
    /**
     * Null when the answer lacks an item; SocialRetrofitRemote then throws.
     */
    var item: SocialItemJson? = null
}
