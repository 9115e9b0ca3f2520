package com.fendevo.android.core.ui.fragment.timeline

import androidx.core.view.isVisible
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.databinding.CellTimelineMessageBinding
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.ellipsizedText
import com.fendevo.android.core.utils.loadGlide

/**
 * A message of the timeline: title, text, author, date and its feature image when it has one.
 */
class TimelineMessageViewHolder(
    private val viewBinding: CellTimelineMessageBinding,
    onClickAction: (Int) -> Unit
) : BaseViewHolder<TimelineRow>(viewBinding, onClickAction) {
    override fun bind(item: TimelineRow) {
        viewBinding.apply {
            timelineTitle.text = item.title
            timelineText.ellipsizedText(item.subtitle, 100)
            timelineAuthor.text = item.author
            timelineDate.text = DateTimeUtils.formattedFuzzyDate(item.date, itemView.context)
            unreadMark.isVisible = !item.markedAsRead
            // A recycled holder keeps the previous entry's image state.
            featureImg.isVisible = item.featureHash.isNotEmpty()
            if (item.featureHash.isNotEmpty()) {
                featureImg.loadGlide(item.featureHash)
            }
        }
    }
}
