/*
 * Shows link rows in a paged list built on LoadMoreAdapter, which calls createItemViewHolder and
 * bindItemViewHolder to make and fill ordinary item rows. Item taps go through the shared
 * onClicked lambda, which skips the loading-more row before calling onItemClick. Bookmark taps
 * call onFavClick with the row at the holder's current position. When a new list arrives whose
 * first row differs from the old one, onScrollToTop is invoked. DiffCallback decides which rows
 * are the same item and which need rebinding.
 */
package com.fendevo.android.core.ui.fragment.link

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellSearchBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.resourceIdForDrawable
import com.fendevo.android.core.utils.inflater

class LinkAdapter(
    private val onItemClick: (LinkRow) -> Unit,
    private val onFavClick: (LinkRow) -> Unit,
    private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<LinkRow>(DiffCallback) {

    /**
     * Every item holder shares this lambda; a position for which isLoadingMoreRow returns true
     * never reaches getItem.
     */
    private val onClicked = { position: Int ->
        if (!isLoadingMoreRow(position)) {
            onItemClick(getItem(position))
        }
    }

    /**
     * The scroll is skipped when either list is empty, so the first load or a cleared list does
     * not trigger it; rows are compared with LinkRow's equals.
     */
    override fun onCurrentListChanged(previousList: MutableList<LinkRow>, currentList: MutableList<LinkRow>) {
        super.onCurrentListChanged(previousList, currentList)

        // Scroll back to the top when the first item of the list has changed.
        if (previousList.isNotEmpty() &&
            currentList.isNotEmpty() &&
            previousList.first() != currentList.first()
        ) {
            onScrollToTop.invoke()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder<LinkRow> {
        return ItemViewHolder(CellSearchBinding.inflate(parent.inflater, parent, false), onClicked)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: LinkRow) {
        (holder as BaseViewHolder<LinkRow>).bind(item)
    }

    inner class ItemViewHolder(private val viewBinding: CellSearchBinding, onClickAction: (Int) -> Unit): BaseViewHolder<LinkRow>(viewBinding, onClickAction) {
        /**
         * Resolved once per holder, on first bind. A lookup result of 0 means no drawable was
         * found, so the unknown placeholder is used instead.
         */
        private val isaIconId by lazy {
            val drawableId = itemView.context.resourceIdForDrawable("tinted_placeholder_list_", "link")
            if (drawableId == 0) R.drawable.tinted_placeholder_list_unknown
            else drawableId
        }

        init {
            // The type label and push icon are hidden on every link row, while the bookmark is
            // always shown.
            viewBinding.type.visibility = View.GONE
            viewBinding.pushIcon.visibility = View.GONE

            viewBinding.bookmark.visibility = View.VISIBLE
            // The position is read when the tap happens rather than when the holder is created,
            // because recycled holders show different rows; a row being removed has none.
            viewBinding.bookmark.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onFavClick(getItem(bindingAdapterPosition))
            }
            // The tint is set only when the styler returns a colour; otherwise the layout's own
            // tint stays.
            LibraryApp.styler.getStyledColor("Color.Text.Secondary")?.let { color ->
                viewBinding.bookmark.imageTintList = ColorStateList.valueOf(color)
            }
        }

        override fun bind(item: LinkRow) {
            // The description names the action a tap would take, so it switches between the remove
            // and add strings, and both include the title.
            viewBinding.bookmark.contentDescription = if (item.flagFavourite) {
                viewBinding.root.context.getString(R.string.build_text_remove_favourite, item.title)
            } else {
                viewBinding.root.context.getString(R.string.build_text_add_favourite, item.title)
            }
            viewBinding.title.text = item.title
            viewBinding.bookmark.isSelected = item.flagFavourite
            // The same placeholder is shown while the image loads and if it fails.
            viewBinding.thumbnail.loadGlide(item.thumbnailHash, isaIconId, isaIconId)
            viewBinding.date.text = DateTimeUtils.formattedFuzzyDate(item.publish, itemView.context)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<LinkRow>() {
        /**
         * Rows with the same id but different menuId count as different items, so they are
         * animated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: LinkRow, newItem: LinkRow): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.menuId == newItem.menuId
        }

        override fun areContentsTheSame(oldItem: LinkRow, newItem: LinkRow): Boolean {
            // Any difference that LinkRow's equals detects makes the row rebind.
            return oldItem == newItem
        }
    }
}
