/*
 * Jackson body of the link detail call; a null item makes loadLink throw.
 */
package com.fendevo.android.core.data.link.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * A single link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class LinkDetailGetResponse : BaseResponse() {
    var item: LinkJson? = null
}
