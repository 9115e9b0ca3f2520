package com.fendevo.android.core.data.timeline.remote

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.timeline.TimelineEntity
import com.fendevo.android.core.model.BinaryFile
import java.util.Date

class TimelineRemoteResponseMapper : Mapper<TimelineJson, TimelineEntity> {

    /**
     * Missing texts become empty, missing dates the epoch; an entry without a date is dated by its
     * last change.
     */
    override fun mapTo(from: TimelineJson): TimelineEntity {
        val modified = from.modified ?: Date(0)
        return TimelineEntity(
            id = Id.parse(from.id),
            menuId = MenuId.parse(from.menuId),
            isa = from.isa ?: "",
            title = from.title ?: "",
            subtitle = from.subtitle ?: "",
            parentTitle = from.parentTitle ?: "",
            author = from.author ?: "",
            thumbnailHash = from.thumbnail?.generateUri() ?: "",
            featureHash = from.feature?.generateUri() ?: "",
            isFeatureVideo = BinaryFile.MimeType.parse(from.feature?.mimeType) == BinaryFile.MimeType.VIDEO,
            modified = modified,
            date = from.date ?: modified,
            markedAsRead = from.markedAsRead ?: false,
            wasPush = from.push ?: false,
            isSeeMore = false
        )
    }
}
