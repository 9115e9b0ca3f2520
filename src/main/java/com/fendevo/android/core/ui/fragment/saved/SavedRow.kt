/*
 * Immutable row for the saved list; its generated equals drives DiffCallback's content check,
 * while id plus menuId identify it.
 */
package com.fendevo.android.core.ui.fragment.saved

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.util.Date

data class SavedRow(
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
