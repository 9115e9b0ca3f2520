/*
 * Shows a list of title and link pairs, each row displaying only the title, with the load-more row
 * inherited from LoadMoreAdapter. Tapping a row passes its pair to onItemClick, and a new list
 * whose first entry differs from the previous one calls onScrollToTop.
 */
package com.fendevo.android.core.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.fendevo.android.core.databinding.CellProfileSectionBinding
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater

class NamedLinkAdapter(
    private val onItemClick: (NamedLink) -> Unit,
    private val onScrollToTop: () -> Unit = {}
) :
    LoadMoreAdapter<NamedLinkAdapter.NamedLink>(DiffCallback) {

    data class NamedLink(
        val title: String,
        val link: String
    )

    override fun onCurrentListChanged(
        previousList: MutableList<NamedLink>,
        currentList: MutableList<NamedLink>
    ) {
        /**
         * The base call adds or removes the load-more row for the new item count; skipping it
         * would leave that row out of step with the list.
         */
        super.onCurrentListChanged(previousList, currentList)
        /**
         * An empty list on either side is skipped, so the first load or a cleared list never calls
         * onScrollToTop.
         */
        if(previousList.isNotEmpty() && currentList.isNotEmpty()){
            if(previousList.first() != currentList.first()){
                onScrollToTop()
            }
        }
    }

    // region VIEW HOLDER

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NamedLink> {
        val binding = CellProfileSectionBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding, onClicked)
    }

    // Gets the tapped row's adapter position; the spinner row is filtered out so getItem is only
    // asked for real items.
    private val onClicked = { position: Int ->
        if (!isLoadingMoreRow(position)) {
            val link = getItem(position)
            onItemClick(link)
        }
    }
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: NamedLink) {
        (holder as BaseViewHolder<NamedLink>).bind(item)
    }

    private inner class ViewHolder(
        private val viewBinding: CellProfileSectionBinding, onClickAction: (Int) -> Unit)
        : BaseViewHolder<NamedLink>(viewBinding, onClickAction) {

        init {
            viewBinding.icon.visibility = View.GONE
            viewBinding.title.visibility = View.GONE
        }

        override fun bind(item: NamedLink) {
            viewBinding.subtitle.text = item.title
        }
    }

    // endregion

    private object DiffCallback : DiffUtil.ItemCallback<NamedLink>() {
        /**
         * Both fields must match, so editing either the title or the link counts as a different
         * item rather than a change of content.
         */
        override fun areItemsTheSame(oldItem: NamedLink, newItem: NamedLink) =
            oldItem.title == newItem.title && oldItem.link == newItem.link

        override fun areContentsTheSame(oldItem: NamedLink, newItem: NamedLink) = oldItem == newItem

    }
}
