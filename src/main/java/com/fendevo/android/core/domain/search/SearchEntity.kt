/*
 * Immutable record for one search result with the same fields as SavedEntity, plus isInitiallyFav.
 * That flag is a separate value from isFavourite, so the two can differ, for example after copy
 * changes only one of them.
 */
package com.fendevo.android.core.domain.search

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.util.Date

data class SearchEntity(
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
    val isFavourite: Boolean,
    val isInitiallyFav: Boolean
)
