/*
 * Jackson body of the resolve call; a null url makes loadResolvedLink throw.
 */
package com.fendevo.android.core.data.link.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * The resolved url of a link.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class LinkResolveGetResponse : BaseResponse() {
    var url: String? = null
}
