/*
 * Converts between the stored LinkTable row and the domain LinkEntity in both directions, copying
 * fields by name. The repository calls mapTo on rows read from the DAO and mapFrom before
 * inserting. Raw ids are parsed into Id and MenuId, and statusString goes through ItemStatus.from
 * one way and toString the other, so a round trip keeps the status only when those two calls
 * agree.
 */
package com.fendevo.android.core.data.link.local

import com.fendevo.android.core.data.message.remote.ItemStatus
import com.fendevo.android.core.database.models.link.LinkTable
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.domain.link.LinkEntity

class LinkLocalResponseMapper : Mapper<LinkTable, LinkEntity>, ReverseMapper<LinkTable, LinkEntity> {
    
    /**
     * Only id, menuId and statusString change form here; publish, modified, the other columns and
     * all four flags are passed through unchanged.
     */
    override fun mapTo(from: LinkTable) = LinkEntity(
        id = Id.parse(from.id),
        menuId = MenuId.parse(from.menuId),
        publish = from.publish,
        modified = from.modified,
        title = from.title,
        isResolvable = from.isResolvable,
        weight = from.weight,
        url = from.url,
        target = from.target,
        thumbnailHash = from.thumbnailHash,
        status = from.status,
        statusString = ItemStatus.from(from.statusString),
        flagModified = from.flagModified,
        flagRead = from.flagRead,
        flagFavourite = from.flagFavourite,
        flagOpened = from.flagOpened
    )

    /**
     * This reverses mapTo: the wrapper ids are unwrapped through value, and the ItemStatus is
     * stored as its toString text.
     */
    override fun mapFrom(to: LinkEntity) = LinkTable(
        id = to.id.value,
        menuId = to.menuId.value,
        publish = to.publish,
        modified = to.modified,
        title = to.title,
        isResolvable = to.isResolvable,
        weight = to.weight,
        url = to.url,
        target = to.target,
        thumbnailHash = to.thumbnailHash,
        status = to.status,
        statusString = to.statusString.toString(),
        flagModified = to.flagModified,
        flagRead = to.flagRead,
        flagFavourite = to.flagFavourite,
        flagOpened = to.flagOpened
    )

}
