/*
 * Lists locations by display name in a load-more list and puts a header on the first row of each
 * initial letter. As in the contact list, a tap is mapped from position to item unless it hits the
 * loading row. A changed first item asks the host to scroll up.
 */
package com.fendevo.android.core.ui.fragment.extras.location

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.databinding.CellLocationBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater

/**
 * Locations by name, with a letter header above the first name of each letter.
 */
class LocationAdapter(
    private val onItemClick: (LocationRow) -> Unit,
    private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<LocationRow>(DiffCallback) {

    private val onClicked = { position: Int ->
        if (!isLoadingMoreRow(position)) {
            onItemClick(getItem(position))
        }
    }

    /**
     * A new first location (another list, not the first load) scrolls back to the top.
     */
    override fun onCurrentListChanged(previousList: MutableList<LocationRow>, currentList: MutableList<LocationRow>) {
        super.onCurrentListChanged(previousList, currentList)
        // Only a change of first element between two non-empty lists scrolls; a first load from
        // empty or an appended page does not.
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && previousList.first() != currentList.first()) {
            onScrollToTop()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LocationRow> =
        ItemViewHolder(CellLocationBinding.inflate(parent.inflater, parent, false), onClicked)

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: LocationRow) {
        (holder as ItemViewHolder).bind(item)
    }

    private object DiffCallback : DiffUtil.ItemCallback<LocationRow>() {
        /**
         * Identity is the id together with the menu id; content equality compares every field of
         * the row.
         */
        override fun areItemsTheSame(oldItem: LocationRow, newItem: LocationRow) =
            oldItem.id == newItem.id && oldItem.menuId == newItem.menuId

        override fun areContentsTheSame(oldItem: LocationRow, newItem: LocationRow) = oldItem == newItem
    }

    private inner class ItemViewHolder(
        private val viewBinding: CellLocationBinding,
        onClickAction: (Int) -> Unit
    ) : BaseViewHolder<LocationRow>(viewBinding, onClickAction) {

        override fun bind(item: LocationRow) {
            viewBinding.title.text = item.displayName
            val letter = item.displayName.firstOrNull()?.uppercaseChar()
            val position = bindingAdapterPosition
            // With "berlin" above, "Bonn" gets no header, because letters are compared
            // upper-cased; with "Amsterdam" above, it does. An empty name has no letter and so no
            // header.
            val previousLetter = if (position > 0) getItem(position - 1).displayName.firstOrNull()?.uppercaseChar() else null
            viewBinding.headerContainer.visibility = if (letter != null && letter != previousLetter) View.VISIBLE else View.GONE
            viewBinding.headerTitle.text = letter?.toString().orEmpty()
        }
    }
}
