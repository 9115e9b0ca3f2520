/*
 * Shows event rows as cells with an optional month header, a title, a time, a day number, a push
 * icon and read or unread styling. Each holder reports clicks as positions, which are turned into
 * EventRow callbacks, skipping the loading-more row. After each list change, the adapter compares
 * the first rows of the old and new lists and asks the caller to scroll to the top only when they
 * differ. Each holder builds the day icon URI once from the current session's whitelabel id.
 */
package com.fendevo.android.core.ui.fragment.item.event

import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.imageloader.IncrowdScheme
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellEventBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

class EventAdapter(
        private val onItemClick: (EventRow) -> Unit,
        private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<EventRow>(DiffCallback) {

    /**
     * The loading-more row has no EventRow behind it, so a click on it does nothing.
     */
    private val onClicked: (position: Int) -> Unit = { position ->
        if (!isLoadingMoreRow(position)) {
            onItemClick(getItem(position))
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<EventRow>, currentList: MutableList<EventRow>) {
        super.onCurrentListChanged(previousList, currentList)
        // Check there is going to be a difference, otherwise return. Or we will scroll every time.
        if (previousList.isEmpty() || currentList.isEmpty() || previousList.first() == currentList.first()) return
        onScrollToTop()
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EventRow> {
        val binding = CellEventBinding.inflate(parent.inflater, parent, false)
        return EventViewHolder(binding, onClicked)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: EventRow) {
        (holder as BaseViewHolder<EventRow>).bind(item)
    }

    private object DiffCallback : DiffUtil.ItemCallback<EventRow>() {
        override fun areItemsTheSame(oldItem: EventRow, newItem: EventRow): Boolean {
            // Rows with the same id but a different menuId are treated as separate items.
            return oldItem.id == newItem.id && oldItem.menuId == newItem.menuId
        }

        override fun areContentsTheSame(oldItem: EventRow, newItem: EventRow): Boolean = oldItem == newItem
    }

    private inner class EventViewHolder(
            private val viewBinding: CellEventBinding,
            onClickAction: (position: Int) -> Unit
    ) : BaseViewHolder<EventRow>(
            viewBinding,
            onClickAction
    ) {
        /**
         * This is built once per holder at creation, so a session must exist by then or the !!
         * throws; the format fills in the whitelabel id and the fixed file path.
         */
        private val iconUri = IncrowdScheme.WHITELABEL_FILE.wrap(
                "whitelabel/%s/file/%s/binary",
                LibraryApp.getCurrent().currentSession!!.whitelabelId,
                "image/calendar/event_cell/day_icon"
        )

        override fun bind(item: EventRow) {
            // Full month name and four-digit year; the header is shown only on rows flagged
            // isHeaderNeeded.
            viewBinding.headerTitle.text = DateFormat.format("MMMM yyyy", item.date)
            viewBinding.headerContainer.visibility = if (item.isHeaderNeeded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.title.text = item.title
            viewBinding.subtitle.text = DateTimeUtils.timeString(item.date, viewBinding.root.context)
            viewBinding.eventDayText.text = DateTimeUtils.getDays(item.date, 5).toString()
            viewBinding.pushIcon.visibility = if (item.wasPush) {
                View.VISIBLE
            } else {
                View.GONE
            }

            viewBinding.eventDayIcon.loadGlide(iconUri, R.drawable.ic_event_tint_24dp, applyTint = true, useAspectRatio = true)

            val colorAttrRead: String
            // Both branches style both text views and pick a tint key, so a recycled holder never
            // keeps the previous row's read state.
            if (item.flagRead) {
                colorAttrRead = "Color.Text.Secondary_Read"
                LibraryApp.styler.styleView(viewBinding.title, "Text.Event_Cell.Title_Read")
                LibraryApp.styler.styleView(viewBinding.subtitle, "Text.Event_Cell.Subtitle_Read")
            } else {
                colorAttrRead = "Color.Text.Secondary"
                LibraryApp.styler.styleView(viewBinding.title, "Text.Event_Cell.Title_Unread")
                LibraryApp.styler.styleView(viewBinding.subtitle, "Text.Event_Cell.Subtitle_Unread")
            }

            val color = LibraryApp.styler.getStyledColor(colorAttrRead)
            // If the styler returns no colour for the key, the push icon keeps whatever tint it
            // had from its last bind.
            color?.let {
                viewBinding.pushIcon.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }
}
