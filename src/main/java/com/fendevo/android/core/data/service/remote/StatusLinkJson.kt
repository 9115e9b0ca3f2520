package com.fendevo.android.core.data.service.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A link of a status message, e.g. to a page about a maintenance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class StatusLinkJson : Serializable {
    var title: String? = null
    var url: String? = null
}
