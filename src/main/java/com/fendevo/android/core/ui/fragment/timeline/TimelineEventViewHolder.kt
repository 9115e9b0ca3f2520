/*
 * Fills an event cell from a timeline row. The row's title goes into the username view, followed
 * by its shortened subtitle, a fuzzy date, an unread mark and a thumbnail, and clicks are reported
 * by position through the base holder.
 */
package com.fendevo.android.core.ui.fragment.timeline

import androidx.core.view.isVisible
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellTimelineEventBinding
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.ellipsizedText
import com.fendevo.android.core.utils.loadGlide

/**
 * An event of the timeline: its thumbnail, title, text and date.
 */
class TimelineEventViewHolder(
    private val viewBinding: CellTimelineEventBinding,
    onClickAction: (Int) -> Unit
) : BaseViewHolder<TimelineRow>(viewBinding, onClickAction) {
    override fun bind(item: TimelineRow) {
        viewBinding.apply {
            timelineUsername.text = item.title
            timelineText.ellipsizedText(item.subtitle, 100)
            timelineDate.text = DateTimeUtils.formattedFuzzyDate(item.date, itemView.context)
            // Visibility is set both ways on every bind, so a recycled cell does not keep the
            // previous row's mark.
            unreadMark.isVisible = !item.markedAsRead
            userPicture.loadGlide(item.thumbnailHash, R.drawable.tinted_placeholder_list_unknown, R.drawable.tinted_placeholder_list_unknown)
        }
    }
}
