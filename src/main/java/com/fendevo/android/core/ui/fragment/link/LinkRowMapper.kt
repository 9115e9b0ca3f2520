/*
 * Maps a stored link entity to its display row through the entity's row extension, adding nothing
 * of its own.
 */
package com.fendevo.android.core.ui.fragment.link

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.link.LinkEntity
import com.fendevo.android.core.domain.link.row

class LinkRowMapper : Mapper<LinkEntity, LinkRow> {
    override fun mapTo(from: LinkEntity) = from.row
}
