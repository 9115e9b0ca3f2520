/*
 * Shows timeline rows in a list built on LoadMoreAdapter. Each row's isa picks one of three cell
 * layouts, and the load-more position gets the base class's own type. Every cell reports clicks by
 * position to onClicked, which forwards the matching row to the caller. DiffCallback lets list
 * updates match rows by identity and content, and a changed first row asks the host to scroll to
 * the top.
 */
package com.fendevo.android.core.ui.fragment.timeline

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.databinding.CellTimelineEventBinding
import com.fendevo.android.core.databinding.CellTimelineMessageBinding
import com.fendevo.android.core.databinding.CellTimelineSocialBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater

/**
 * The entries of a timeline page: social posts, events and messages (any other type shows as a
 * message), with a "load more" row while more pages are available.
 */
class TimelineAdapter(
    private val entryClickListener: (TimelineRow) -> Unit,
    private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<TimelineRow>(DiffCallback) {

    /**
     * These must differ from TYPE_LOAD_MORE and TYPE_OTHER of the base class, or getItemViewType
     * would send rows to the wrong holder.
     */
    companion object {
        const val TYPE_EVENT = 4
        const val TYPE_SOCIAL = 5
    }

    private object DiffCallback : DiffUtil.ItemCallback<TimelineRow>() {
        /**
         * Rows count as the same item only when both id and menuId match, so equal ids from
         * different menus stay separate entries.
         */
        override fun areItemsTheSame(oldItem: TimelineRow, newItem: TimelineRow): Boolean =
            oldItem.id == newItem.id && oldItem.menuId == newItem.menuId

        override fun areContentsTheSame(oldItem: TimelineRow, newItem: TimelineRow): Boolean =
            oldItem == newItem
    }

    /**
     * Ignores clicks from a holder that is no longer bound to a position, and clicks on the
     * load-more row.
     */
    private val onClicked: (Int) -> Unit = { position ->
        if (position != RecyclerView.NO_POSITION && !isLoadingMoreRow(position)) {
            entryClickListener(getItem(position))
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<TimelineRow>, currentList: MutableList<TimelineRow>) {
        super.onCurrentListChanged(previousList, currentList)
        // A new first entry (a refresh) scrolls back to the top.
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && previousList.first() != currentList.first()) {
            onScrollToTop()
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isLoadingMoreRow(position)) return TYPE_LOAD_MORE
        // "calendar" shares the event cell, while any other value, for example "news", falls to
        // TYPE_OTHER and gets the message cell.
        return when (getItem(position).isa) {
            "social" -> TYPE_SOCIAL
            "event", "calendar" -> TYPE_EVENT
            else -> TYPE_OTHER
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_SOCIAL -> TimelineSocialViewHolder(CellTimelineSocialBinding.inflate(parent.inflater, parent, false), onClicked)
        TYPE_EVENT -> TimelineEventViewHolder(CellTimelineEventBinding.inflate(parent.inflater, parent, false), onClicked)
        else -> TimelineMessageViewHolder(CellTimelineMessageBinding.inflate(parent.inflater, parent, false), onClicked)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: TimelineRow) {
        // Every holder that createItemViewHolder builds is a BaseViewHolder of TimelineRow, so
        // this unchecked cast holds for item rows.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<TimelineRow>).bind(item)
    }
}
