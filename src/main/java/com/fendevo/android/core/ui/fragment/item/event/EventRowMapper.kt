/*
 * Maps a stored event entity to its display row through the entity's row extension, adding nothing
 * of its own.
 */
package com.fendevo.android.core.ui.fragment.item.event

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.event.EventEntity
import com.fendevo.android.core.domain.event.row

class EventRowMapper : Mapper<EventEntity, EventRow> {
    override fun mapTo(from: EventEntity) = from.row
}
