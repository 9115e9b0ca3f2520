package com.fendevo.android.core.ui.fragment.link

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import java.util.Date

/**
 * A link as the link list shows it.
 */
data class LinkRow(
    val id: Id,
    val menuId: MenuId,
    val modified: Date,
    val publish: Date,
    val weight: Int,
    val title: String,
    val url: String,
    val status: Int,
    val statusString: ItemStatus,
    val isResolvable: Boolean,
    val target: String,
    val thumbnailHash: String,
    val flagOpened: Boolean,
    val flagFavourite: Boolean,
    val flagRead: Boolean,
    val flagModified: Date
)
