/*
 * Turns menu rows into cells whose shape depends on the submenu type string, which is fixed for
 * the adapter's lifetime. Both holders report taps as adapter positions to onClicked, which maps
 * them back to rows before calling onItemClick. The same fallback drawable is used for every
 * thumbnail load. DiffCallback lets LoadMoreAdapter work out list changes by matching rows on both
 * ids.
 */
package com.fendevo.android.core.ui.fragment.submenu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellSubmenuGenericBinding
import com.fendevo.android.core.databinding.CellSubmenuGridBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

/**
 * This adapter will alternate between different view holders depending on the submenu's view type.
 * The "grid" type uses a grid cell whose size is calculated from the screen width; the list types
 * share a generic cell that shows or hides its thumbnail and subtitle.
 */
class MenuAdapter(private val type: String, private val onItemClick: (MenuRow) -> Unit) :
    LoadMoreAdapter<MenuRow>(DiffCallback) {

    /**
     * Positions that isLoadingMoreRow flags are dropped, so the load-more row never reaches
     * onItemClick.
     */
    private val onClicked: (Int) -> Unit = { pos ->
        if (!isLoadingMoreRow(pos)) {
            onItemClick(getItem(pos))
        }
    }
    /**
     * Grid cells get the grid placeholder; every other type, including unknown ones, gets the
     * sidebar placeholder.
     */
    val drawableFail: Int = if (type == "grid") {
        R.drawable.grid_placeholder
    } else {
        R.drawable.sidebar_placeholder
    }

    /**
     * The choice depends only on the adapter's type, not on viewType, so all item cells in one
     * adapter share one holder class.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuRow> {
        return if (type == "grid") {

            val viewBinding = CellSubmenuGridBinding.inflate(parent.inflater, parent, false)
            GridViewHolder(viewBinding, onClicked)
        } else {
            val viewBinding = CellSubmenuGenericBinding.inflate(parent.inflater, parent, false)
            GenericViewHolder(viewBinding, onClicked)
        }
    }

    /**
     * The cast holds because every item holder comes from createItemViewHolder.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: MenuRow) {
        (holder as BaseViewHolder<MenuRow>).bind(item)
    }

    /**
     * Unlike the generic holder, it does not pass onClickAction to the base class; it sets the
     * listener on the thumbnail itself.
     */
    private inner class GridViewHolder(
        private val viewBinding: CellSubmenuGridBinding, onClickAction: (Int) -> Unit
    ) : BaseViewHolder<MenuRow>(viewBinding) {
        init {
            setCalculatedSize()
            // The position is read at click time, so it follows the item after list changes; an
            // item being removed has none.
            viewBinding.thumbnail.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickAction(bindingAdapterPosition)
            }
        }

        private fun setCalculatedSize() {
            val resource = viewBinding.root.context.resources
            val numColumns = resource.getInteger(R.integer.Platform_Grid_ColumnCount)
            val marginRes = resource.getDimension(R.dimen.Size_GridMargin)
            val deviceWidth = resource.displayMetrics.widthPixels
            // Square cells: screen width minus the margins around every column, split evenly
            val actualWidth = ((deviceWidth - marginRes * (numColumns + 1)) / numColumns).toInt()
            // For example, with a 1080 px width, 3 columns and a 16 px margin, (1080 − 64) / 3 =
            // 338.67, which is truncated to 338 px on both sides.
            viewBinding.root.layoutParams.apply {
                this.height = actualWidth
                this.width = actualWidth
            }
        }

        override fun bind(item: MenuRow) {
            viewBinding.thumbnail.contentDescription = item.title
            // A row without a "grid" graphic passes a null uri to loadGlide.
            val thumbnailUri = item.getGraphic("grid")?.uri
            viewBinding.thumbnail.loadGlide(thumbnailUri, drawableFail, drawableFail, null, null, false, true, true)
        }
    }

    private inner class GenericViewHolder(
        private val viewBinding: CellSubmenuGenericBinding, onClickAction: (Int) -> Unit
    ) : BaseViewHolder<MenuRow>(viewBinding, onClickAction) {
        init {
            // Visibility is set once per holder, since the type cannot change. "list_thumb_subt"
            // keeps both views, and any unknown type hides both.
            when (type) {
                "list_thumb_subt" -> Unit
                "list_thumb" -> viewBinding.subtitle.visibility = View.GONE
                "list_subt" -> viewBinding.thumbnail.visibility = View.GONE
                else -> {
                    viewBinding.subtitle.visibility = View.GONE
                    viewBinding.thumbnail.visibility = View.GONE
                }
            }
        }

        /**
         * The subtitle's visibility is set again on each bind because a recycled holder may still
         * carry the previous row's state.
         */
        override fun bind(item: MenuRow) {
            viewBinding.title.text = item.title
            // Only the subtitle types show it, and an empty description hides it.
            viewBinding.subtitle.visibility = if ((type == "list_thumb_subt" || type == "list_subt") && item.description.isNotEmpty()) View.VISIBLE else View.GONE

            viewBinding.subtitle.text = item.description

            // The thumbnail is still loaded for types whose init hid the image view.
            val thumbnailUri = item.getGraphic("thumbnail")?.uri
            viewBinding.thumbnail.loadGlide(thumbnailUri, drawableFail, drawableFail, null, null, false, true, true)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<MenuRow>() {

        /**
         * Rows count as the same item only if both id and stringId match. A change to either makes
         * DiffUtil treat it as a removal plus an insertion, not an update.
         */
        override fun areItemsTheSame(oldItem: MenuRow, newItem: MenuRow): Boolean {
            return oldItem.id == newItem.id && oldItem.stringId == newItem.stringId
        }

        /**
         * This relies on MenuRow's equals; a false result makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: MenuRow, newItem: MenuRow): Boolean {
            return oldItem == newItem
        }
    }
}
