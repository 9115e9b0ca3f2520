/*
 * Shows saved rows in a load-more list, turning each SavedRow into a search cell with title,
 * capitalised parent title, fuzzy date, push marker, bookmark toggle and a thumbnail with a
 * placeholder icon chosen by the row's isa. Diffing treats the id and menuId pair as row identity
 * and compares contents by data-class equality. Row and bookmark taps are resolved to the current
 * item and passed to the constructor callbacks. When a new list's first row differs from the old
 * one, the scroll-to-top callback fires.
 */
package com.fendevo.android.core.ui.fragment.saved

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellSearchBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.resourceIdForDrawable
import java.util.Locale

class SavedAdapter(
    private val onItemClick: (row: SavedRow) -> Unit,
    private val onFavouriteClick: (row: SavedRow) -> Unit,
    private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<SavedRow>(DiffCallback) {

    companion object {
        /**
         * Maps isa to a drawable id; living in the companion, it is shared by every SavedAdapter,
         * filled lazily by getIsaIcon and never cleared.
         */
        val isaIcons: MutableMap<String, Int> = HashMap()
    }

    private object DiffCallback : DiffUtil.ItemCallback<SavedRow>() {
        /**
         * The same id under two menuIds counts as two separate items.
         */
        override fun areItemsTheSame(oldItem: SavedRow, newItem: SavedRow): Boolean =
            oldItem.id == newItem.id && oldItem.menuId == newItem.menuId

        override fun areContentsTheSame(oldItem: SavedRow, newItem: SavedRow): Boolean =
            oldItem == newItem
    }

    /**
     * Handed to each holder's base class; positions the base reports as its loading row are
     * skipped, so only real rows reach onItemClick.
     */
    private val onClicked: (Int) -> Unit = { position ->
        if (!isLoadingMoreRow(position)) {
            onItemClick(getItem(position))
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<SavedRow>, currentList: MutableList<SavedRow>) {
        super.onCurrentListChanged(previousList, currentList)
        // Both lists must be non-empty, so a first load or a clear never scrolls; since rows
        // compare by data-class equality, toggling isFavourite on the top row also triggers a
        // scroll.
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && previousList.first() != currentList.first()) {
            onScrollToTop()
        }
    }

    /**
     * viewType is ignored, so every item gets the same cell.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = SavedViewHolder(CellSearchBinding.inflate(parent.inflater, parent, false))

    override fun bindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        item: SavedRow
    ) {
        (holder as SavedViewHolder).bind(item)
    }

    private inner class SavedViewHolder(
        private val viewBinding: CellSearchBinding
    ) : BaseViewHolder<SavedRow>(viewBinding, onClicked) {
        /**
         * Runs once per holder, not per bind, so the bookmark's visibility and tint persist across
         * reuse; a null styled colour leaves the layout's tint.
         */
        init {
            viewBinding.bookmark.setOnClickListener {
                // A row being removed or rebound has no position; its tap is dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onFavouriteClick(getItem(bindingAdapterPosition))
            }
            viewBinding.bookmark.isVisible = true
            LibraryApp.styler.getStyledColor("Color.Text.Secondary")?.let {
                viewBinding.bookmark.imageTintList = ColorStateList.valueOf(it)
            }
        }

        override fun bind(item: SavedRow) {
            viewBinding.title.text = item.title

            // Only the first character changes, using the default locale: "news" becomes "News".
            viewBinding.type.text = item.parentTitle.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            viewBinding.type.isGone = item.parentTitle.isEmpty()
            viewBinding.date.text = DateTimeUtils.formattedFuzzyDate(item.date, itemView.context)
            // Contacts hide the date even though its text is still set.
            viewBinding.date.isGone = item.isa == "contact"

            viewBinding.pushIcon.isVisible = item.wasPush
            viewBinding.bookmark.isSelected = item.isFavourite
            // The label names the action a tap would perform, with the title inserted.
            viewBinding.bookmark.contentDescription = if (item.isFavourite) {
                viewBinding.root.context.getString(R.string.build_text_remove_favourite, item.title)
            } else {
                viewBinding.root.context.getString(R.string.build_text_add_favourite, item.title)
            }

            val drawableId = getIsaIcon(item.isa)

            viewBinding.thumbnail.loadGlide(item.thumbnailHash, drawableId, drawableId)
        }

        @DrawableRes
        private fun getIsaIcon(isa: String): Int {
            // getOrPut runs the lookup once per isa, and the unknown fallback is cached too, so an
            // isa without an icon is not searched again.
            return isaIcons.getOrPut(isa) {
                // Looks for app supplied icons named tinted_placeholder_list_<isa>
                val drawableId = itemView.context.resourceIdForDrawable("tinted_placeholder_list_", isa)
                // Default to the unknown placeholder when there's no better icon
                drawableId.takeIf { it != 0 } ?: R.drawable.tinted_placeholder_list_unknown
            }
        }
    }
}
