/*
 * Holds one search result row. SearchAdapter uses id with menuId for identity, whole-row equality
 * for content changes, and isa to choose between an icon thumbnail with a date and a contact
 * initials thumbnail.
 */
package com.fendevo.android.core.ui.fragment.searchresult

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.util.Date

data class SearchRow(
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
