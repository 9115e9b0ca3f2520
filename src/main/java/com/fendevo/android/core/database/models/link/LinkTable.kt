/*
 * Holds one link record (URL, title, target, status, weight, thumbnail hash and
 * opened/read/favourite flags), keyed by id and menuId through BaseMenuIdTable.
 */
package com.fendevo.android.core.database.models.link

import com.fendevo.android.core.database.models.BaseMenuIdTable
import java.util.Date

/**
 * localId defaults to 0 when omitted; every other field must be supplied.
 */
data class LinkTable (
    override val localId: Int = 0,
    override val id: Int,
    override val menuId: Int,
    val publish: Date,
    val modified: Date,
    val status: Int,
    val statusString: String,
    val url: String,
    val isResolvable: Boolean,
    val weight: Int,
    val title: String,
    val target: String,
    val thumbnailHash: String,
    val flagOpened: Boolean,
    val flagRead: Boolean,
    val flagFavourite: Boolean,
    val flagModified: Date
) : BaseMenuIdTable()
