package com.fendevo.android.core.data.event.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.data.message.remote.MessageJson
import java.util.Date

/**
 * An event as the API sends it: an item with a message's fields, and the [date] it takes place.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class EventJson : MessageJson() {
    var date: Date? = null
}
