package com.fendevo.android.core.data.message.remote

import com.fendevo.android.core.domain.Id
import java.util.Date

/**
 * The constructor is private, so instances can only be built inside this class.
 */
data class ItemFlags private constructor(
    val id: Id,
    val opened: Boolean,
    val markedAsRead: Boolean,
    val markedAsFavourite: Boolean,
    val modified: Date
)
