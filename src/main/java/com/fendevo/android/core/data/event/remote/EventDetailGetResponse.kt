/*
 * Jackson body of the event detail call; a null item makes loadEvent throw.
 */
package com.fendevo.android.core.data.event.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * A single event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class EventDetailGetResponse : BaseResponse() {
    var item: EventJson? = null
}
