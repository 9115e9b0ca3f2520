/*
 * Holds one menu as an immutable value, linked to its parent through parentId, ordered by an Int
 * weight and carrying graphics keyed by string.
 */
package com.fendevo.android.core.domain.menu

import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.model.MenuGraphic
import java.util.Date

data class MenuEntity(
    val id: MenuId,
    val parentId: MenuId,
    val stringId: String,
    val created: Date,
    val modified: Date,
    val lastReset: Date,
    val description: String,
    val title: String,
    val titleLong: String,
    val isHidden: Boolean,
    val type: String,
    val layout: String,
    val weight: Int,
    val groupBy: String,
    val graphics: Map<String, MenuGraphic>
)
