/*
 * Shows contacts in a load-more list whose rows hold a name, a round picture and a letter header.
 * Each row's header depends on the previous row's name, which is read from the adapter when the
 * row is bound. Taps arrive as positions and are ignored on the loading row. When the first item
 * changes, the host is asked to scroll to the top.
 */
package com.fendevo.android.core.ui.fragment.extras.contact

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellContactBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

/**
 * Contacts with their picture (initials while none is loaded) and a letter header above the first
 * name of each letter.
 */
class ContactAdapter(
    private val onItemClick: (ContactRow) -> Unit,
    private val onScrollToTop: () -> Unit
) : LoadMoreAdapter<ContactRow>(DiffCallback) {

    /**
     * The holder reports only a position; the loading-more row has no contact behind it, so taps
     * on it are dropped.
     */
    private val onClicked = { position: Int ->
        if (!isLoadingMoreRow(position)) {
            onItemClick(getItem(position))
        }
    }

    /**
     * A new first contact (another list, not the first load) scrolls back to the top.
     */
    override fun onCurrentListChanged(previousList: MutableList<ContactRow>, currentList: MutableList<ContactRow>) {
        super.onCurrentListChanged(previousList, currentList)
        // Both lists must be non-empty, so neither the first load from empty nor clearing the list
        // scrolls. Example: [Ann, Bob] followed by [Abe, Ann, Bob] scrolls, while appending a page
        // keeps Ann first and does not.
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && previousList.first() != currentList.first()) {
            onScrollToTop()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContactRow> =
        ItemViewHolder(CellContactBinding.inflate(parent.inflater, parent, false), onClicked)

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ContactRow) {
        (holder as ItemViewHolder).bind(item)
    }

    /**
     * The alias, or the username when the alias is empty; it feeds the title, the header letter
     * and the initials.
     */
    private val ContactRow.name: String
        get() = alias.ifEmpty { username }

    private object DiffCallback : DiffUtil.ItemCallback<ContactRow>() {
        /**
         * The same id under another menu counts as a different contact.
         */
        override fun areItemsTheSame(oldItem: ContactRow, newItem: ContactRow) =
            oldItem.id == newItem.id && oldItem.menuId == newItem.menuId

        override fun areContentsTheSame(oldItem: ContactRow, newItem: ContactRow) = oldItem == newItem
    }

    private inner class ItemViewHolder(
        private val viewBinding: CellContactBinding,
        onClickAction: (Int) -> Unit
    ) : BaseViewHolder<ContactRow>(viewBinding, onClickAction) {

        override fun bind(item: ContactRow) {
            val name = item.name
            viewBinding.title.text = name

            val letter = name.firstOrNull()?.uppercaseChar()
            val position = bindingAdapterPosition
            // With no position, or on the first row, there is no previous letter, so any non-empty
            // name gets a header. Letters are compared upper-cased, so "anna" after "Alex" gets
            // none.
            val previousLetter = if (position > 0) getItem(position - 1).name.firstOrNull()?.uppercaseChar() else null
            viewBinding.headerContainer.visibility = if (letter != null && letter != previousLetter) View.VISIBLE else View.GONE
            viewBinding.headerTitle.text = letter?.toString().orEmpty()

            val context = viewBinding.root.context
            // Takes up to two words, with blanks dropped, and uses the first letter of each: "mary
            // jane smith" gives "MJ".
            val initials = name.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
            val placeholder = viewBinding.userPicture.generateInitialsDrawable(
                initials,
                context.resources.getDimensionPixelSize(R.dimen.Size_Profile_Image_Size),
                ContextCompat.getColor(context, R.color.Color_Profile_Avatar),
                ContextCompat.getColor(context, R.color.Color_Profile_Hint)
            )
            // The initials drawable serves as both the placeholder and the error image, so a
            // failed load still shows the initials.
            viewBinding.userPicture.loadGlide(item.thumbnailHash, placeholder = placeholder, error = placeholder, isCircle = true)
        }
    }
}
