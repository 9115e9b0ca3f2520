/*
 * Immutable value for one saved item: its ids, display texts, thumbnail hash, two timestamps and
 * read, push and favourite flags, with the equality, hashing and copy that a data class generates.
 */
package com.fendevo.android.core.domain.saved

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.util.Date

data class SavedEntity(
    val id: Id,
    val menuId: MenuId,
    val isa: String,
    val title: String,
    val subtitle: String,
    val parentTitle: String,
    val thumbnailHash: String,
    val modified: Date,
    val date: Date,
    val markedAsRead: Boolean,
    val wasPush: Boolean,
    val isFavourite: Boolean
)
