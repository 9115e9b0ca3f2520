/*
 * Pairs an item id with its flags; both stay null when absent.
 */
package com.fendevo.android.core.data.message.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ItemFlagsJson(
    val item_id: Int? = null,
    val flags: FlagsJson? = null
)
