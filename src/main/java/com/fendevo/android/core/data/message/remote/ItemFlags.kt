package com.fendevo.android.core.data.message.remote

import com.fendevo.android.core.domain.Id
import java.util.Date

/**
 * The flags of an item as the API last returned them.
 */
data class ItemFlags(
    val id: Id,
    val opened: Boolean,
    val markedAsRead: Boolean,
    val markedAsFavourite: Boolean,
    val modified: Date
)
