/*
 * Holds one item's flags as read from JSON; a missing flag reads as false and a missing
 * modification date as null.
 */
package com.fendevo.android.core.data.message.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class FlagsJson(
    val opened: Boolean = false,
    val marked_as_read: Boolean = false,
    val marked_as_favourite: Boolean = false,
    val modified: Date? = null
)
