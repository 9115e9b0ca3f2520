/*
 * Jackson model wrapping one location; unknown fields are ignored.
 */
package com.fendevo.android.core.data.location.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * A single location.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LocationDetailGetResponse : BaseResponse() {
    /**
     * Null when the API sends no location; getLocationDetails then throws code 30.
     */
    var location: LocationJson? = null
}
