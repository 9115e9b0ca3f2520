package com.fendevo.android.core.ui.fragment.timeline

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.timeline.TimelineEntity

class TimelineRowMapper : Mapper<TimelineEntity, TimelineRow> {
    /**
     * Copies each field unchanged, with no defaults or filtering, so a new TimelineRow property
     * has to be set here as well.
     */
    override fun mapTo(from: TimelineEntity) = TimelineRow(
        id = from.id,
        menuId = from.menuId,
        isa = from.isa,
        title = from.title,
        subtitle = from.subtitle,
        author = from.author,
        thumbnailHash = from.thumbnailHash,
        featureHash = from.featureHash,
        isFeatureVideo = from.isFeatureVideo,
        modified = from.modified,
        date = from.date,
        markedAsRead = from.markedAsRead,
        isSeeMore = from.isSeeMore
    )
}
