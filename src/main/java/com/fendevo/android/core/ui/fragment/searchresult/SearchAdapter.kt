/*
 * Shows search results in a RecyclerView through LoadMoreAdapter, which can also hold a load-more
 * row. Rows are diffed by id plus menuId. Row taps go through the shared onClicked lambda, which
 * skips the load-more row. Bookmark taps look up the item at the holder's current adapter
 * position. Each bind fills in the text, date, push icon and bookmark state, then loads a
 * thumbnail: a per-isa placeholder cached in a companion map, or an initials drawable for
 * contacts. When a non-empty list is replaced by one whose first row differs, onScrollToTop is
 * called.
 */
package com.fendevo.android.core.ui.fragment.searchresult

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellSearchBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.resourceIdForDrawable
import java.util.Locale

class SearchAdapter(
    private val onItemClick: (SearchRow) -> Unit,
    private val onFavouriteClick: (SearchRow) -> Unit,
    private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<SearchRow>(DiffCallback) {

    /**
     * Passed to every holder; positions that isLoadingMoreRow reports are dropped, so getItem is
     * only reached for real result rows.
     */
    private val onClicked = { position: Int ->
        if (!isLoadingMoreRow(position)) {
            onItemClick.invoke(getItem(position))
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<SearchRow>() {
        /**
         * The same id under two different menu ids counts as two separate rows.
         */
        override fun areItemsTheSame(old: SearchRow, new: SearchRow): Boolean =
            old.id == new.id && old.menuId == new.menuId

        /**
         * Data class equality compares every field, so a change to any one, such as isFavourite,
         * causes a rebind.
         */
        override fun areContentsTheSame(old: SearchRow, new: SearchRow): Boolean =
            old == new
    }

    override fun onCurrentListChanged(
        previousList: MutableList<SearchRow>,
        currentList: MutableList<SearchRow>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Needs rows in both lists and differing first entries. Old [A,B] to new [C,A,B] scrolls,
        // but new [A,C] does not, and neither does a first load from empty.
        if(previousList.isNotEmpty() && currentList.isNotEmpty() && previousList.firstOrNull() != currentList.firstOrNull()){
            onScrollToTop.invoke()
}
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = CellSearchBinding.inflate(parent.inflater, parent, false)
        return SearchViewHolder(
            viewBinding
        )
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: SearchRow) {
        (holder as SearchViewHolder).bind(item)
    }

    private inner class SearchViewHolder(
        private val viewBinding: CellSearchBinding,
    ) : BaseViewHolder<SearchRow>(viewBinding, onClicked) {

        init {
            viewBinding.bookmark.setOnClickListener {
                // A row being removed or re-diffed has no position; its tap is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(bindingAdapterPosition)
                onFavouriteClick(item)
            }

            // Looked up once when the holder is created; if the styler returns null, the bookmark
            // keeps its layout tint.
            val secondaryColor = LibraryApp.styler.getStyledColor("Color.Text.Secondary")

            if (secondaryColor != null) {
                viewBinding.bookmark.imageTintList = ColorStateList.valueOf(secondaryColor)
            }
        }

        override fun bind(item: SearchRow) {

            viewBinding.title.text = item.title

            // Only the first character changes, using the default locale, so "news" becomes
            // "News".
            viewBinding.type.text = item.parentTitle.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }

            viewBinding.type.isVisible = item.parentTitle.isNotEmpty()

            viewBinding.date.text =
                DateTimeUtils.formattedFuzzyDate(item.date, itemView.context)

            // Contacts show no date.
            viewBinding.date.isVisible = item.isa != "contact"

            viewBinding.pushIcon.isVisible = item.wasPush

            // Visibility follows isInitiallyFav while the selected state follows isFavourite, so
            // an unfavourited row keeps a visible, unselected bookmark.
            viewBinding.bookmark.isVisible = item.isInitiallyFav

            viewBinding.bookmark.isSelected = item.isFavourite

            viewBinding.bookmark.contentDescription = if (item.isFavourite) {
                viewBinding.root.context.getString(
                    R.string.build_text_remove_favourite, item.title
                )
            } else {
                viewBinding.root.context.getString(
                    R.string.build_text_add_favourite, item.title
                )
            }

            if (item.isa != "contact") {
                val placeholder = getIsaIcon(item.isa)
                viewBinding.thumbnail.loadGlide(
                    item.thumbnailHash,
                    placeholder,
                    placeholder
                )
            } else {
                // Contacts get an initials placeholder built from the first two words of the name,
                // falling back to the first two characters of the title.
                val nameWords = item.title.split(" ").filterNot { it.isBlank() }
                // With no words, this falls back to the title's first character, which is null for
                // an empty title.
                val first = try {
                    nameWords[0].first()
                } catch (e: Exception) {
                    item.title.getOrNull(0)

                }
                // For "Ann Lee" this gives 'L' and the initials are "AL". For "madonna" there is
                // no second word, so title[1] is used, giving "MA".
                val second = try {
                    nameWords[1].first()
                } catch (e: Exception) {
                    item.title.getOrNull(1)
                }
                // Null parts turn into empty text, so a blank or empty title gives an empty
                // string.
                val placeholderString = "${first ?: ""}${second ?: ""}".uppercase()

                // The generated drawable serves as both the placeholder and the error image for
                // the thumbnail load.
                viewBinding.thumbnail.generateInitialsDrawable(
                    placeholderString,
                    viewBinding.root.resources.getDimensionPixelSize(R.dimen.Size_Cell_Message_Thumbnail),
                    ContextCompat.getColor(viewBinding.root.context, R.color.Color_Image_Placeholder),
                    ContextCompat.getColor(viewBinding.root.context, R.color.Color_Image_Icontint)
                ).let { viewBinding.thumbnail.loadGlide(item.thumbnailHash, null, null, it, it) }
            }

        }

        // Resolves the placeholder drawable for an isa type once and caches it.
        private fun getIsaIcon(isa: String) = isaIcons.getOrPut(isa) {
            // A result of 0 means no drawable matched this isa, so the generic unknown placeholder
            // is cached instead.
            val placeholder = itemView.context.resourceIdForDrawable("tinted_placeholder_list_",isa)
            if (placeholder == 0) R.drawable.tinted_placeholder_list_unknown else placeholder
        }

    }

    companion object{
        /**
         * Maps isa to drawable resource id. It lives in the companion, so it is shared by every
         * adapter instance, and entries are never removed.
         */
        val isaIcons: MutableMap<String, Int> = HashMap()
    }

}
