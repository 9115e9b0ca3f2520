/*
 * Holds one link item with its metadata, thumbnail hash and user flags, and turns it into the
 * LinkRow used by the link list screen through the row extension property, which copies every
 * field across by name.
 */
package com.fendevo.android.core.domain.link

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.link.LinkRow
import java.util.Date

/**
 * Core fields are var and may change later; thumbnail and flag fields are val and fixed once
 * built.
 */
data class LinkEntity(
    var id: Id,
    var menuId: MenuId,
    var publish: Date,
    var modified: Date,
    var status: Int,
    var statusString: ItemStatus,
    var url: String,
    var isResolvable: Boolean,
    var weight: Int,
    var title: String,
    var target: String,

    // Thumbnail
    val thumbnailHash: String,
    // Flags
    val flagOpened: Boolean,
    val flagRead: Boolean,
    val flagFavourite: Boolean,
    val flagModified: Date
)

/**
 * Builds a new LinkRow on each read, so a row taken earlier keeps the old values after a var field
 * changes; the val flags can only change by building a new entity.
 */
val LinkEntity.row: LinkRow
    get() = LinkRow(
        id = id,
        menuId = menuId,
        modified = modified,
        publish = publish,
        weight = weight,
        title = title,
        url = url,
        status = status,
        statusString = statusString,
        isResolvable = isResolvable,
        target = target,
        thumbnailHash = thumbnailHash,
        flagOpened = flagOpened,
        flagFavourite = flagFavourite,
        flagRead = flagRead,
        flagModified = flagModified
    )
