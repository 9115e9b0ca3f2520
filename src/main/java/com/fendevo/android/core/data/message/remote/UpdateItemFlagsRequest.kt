/*
 * Carries flag changes for an item; each flag defaults to null, so a caller sets only the ones it
 * passes.
 */
package com.fendevo.android.core.data.message.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class UpdateItemFlagsRequest(
    val opened: Boolean? = null,
    val marked_as_read: Boolean? = null,
    val marked_as_favourite: Boolean? = null
)
