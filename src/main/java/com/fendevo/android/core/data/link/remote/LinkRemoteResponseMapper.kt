/*
 * Turns a LinkJson response into a LinkEntity and fills every absent optional field with a fixed
 * default. A missing date becomes Date(0), missing text becomes an empty string, a missing weight
 * becomes 0 and a missing boolean becomes false.
 */
package com.fendevo.android.core.data.link.remote

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.link.LinkEntity

import java.util.Date

internal class LinkRemoteResponseMapper : Mapper<LinkJson, LinkEntity> {
    
    override fun mapTo(from: LinkJson): LinkEntity {
        // A missing status becomes -1, not 0. A missing flags object gives all four flag fields
        // their defaults, for example flagModified = Date(0). thumbnailHash is empty when no
        // thumbnail is present.
        return LinkEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            publish = from.publish ?: Date(0),
            modified = from.modified ?: Date(0),
            title = from.title ?: "",
            isResolvable = from.isResolvable ?: false,
            weight = from.weight ?: 0,
            url = from.url ?: "",
            target = from.target ?: "",
            thumbnailHash = from.thumbnail?.generateUri() ?: "",
            status = from.status ?: -1,
            statusString = ItemStatus.from(from.statusString),
            flagModified = from.flags?.modified ?: Date(0),
            flagRead = from.flags?.marked_as_read ?: false,
            flagFavourite = from.flags?.marked_as_favourite ?: false,
            flagOpened = from.flags?.opened ?: false
        )
    }
}
