/*
 * Shows the users who liked something as a list of contact cells, built on the item hooks of
 * LoadMoreAdapter. createItemViewHolder builds one ItemViewHolder per cell, and bindItemViewHolder
 * passes it a row. DiffCallback decides which rows changed between lists. Each holder hides the
 * cell's header once. On every bind it sets the title and loads the thumbnail by hash, with an
 * initials drawable as the placeholder.
 */
package com.fendevo.android.core.ui.fragment.social.likes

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
import com.fendevo.android.core.utils.getInPx
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide
import java.util.Locale

class SocialLikesAdapter : LoadMoreAdapter<SocialLikerRow>(DiffCallback) {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SocialLikerRow> {
        return ItemViewHolder(CellContactBinding.inflate(parent.inflater, parent, false))
    }

    /**
     * The unchecked cast relies on createItemViewHolder, which only builds ItemViewHolder.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: SocialLikerRow) {
        (holder as BaseViewHolder<SocialLikerRow>).bind(item)
    }

    /**
     * Rows match by id, and their contents compare by data-class equality, so a new alias or
     * thumbnail hash on the same id rebinds that row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<SocialLikerRow>() {
        override fun areItemsTheSame(oldItem: SocialLikerRow, newItem: SocialLikerRow) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SocialLikerRow, newItem: SocialLikerRow) =
            oldItem == newItem
    }

    private inner class ItemViewHolder(
        private val viewBinding: CellContactBinding
    ) : BaseViewHolder<SocialLikerRow>(viewBinding) {

        /**
         * Done once in init because bind never touches the header, so recycled holders keep it
         * hidden.
         */
        init {
            with(viewBinding) {
                headerContainer.visibility = View.GONE
            }
        }

        override fun bind(item: SocialLikerRow) {
            with(viewBinding) {
                title.text = item.aliasOrUsername
                userPicture.run {
                    // Initials come from the first two words, or the first two characters when there are fewer words
                    val textList = item.aliasOrUsername.split(" ").filter { it.isNotBlank() }
                    // "Ann Lee" gives A and L; "Bob" has no second word, so the index throws and
                    // letter2 falls back to the character at index 1, 'o'.
                    val letter1 = try { textList[0].first() } catch (e: Exception) { item.aliasOrUsername.getOrNull(0) }
                    val letter2 = try { textList[1].first() } catch (e: Exception) { item.aliasOrUsername.getOrNull(1) }

                    // Null letters become empty text, so an empty name gives no initials;
                    // Locale.ROOT keeps the uppercasing the same on any device locale.
                    val letters = "${letter1?.toString() ?: ""}${letter2?.toString() ?: ""}"
                        .uppercase(Locale.ROOT)
                    val placeholder = generateInitialsDrawable(
                        letters,
                        40.getInPx(),
                        ContextCompat.getColor(root.context, R.color.Color_Profile_Avatar),
                        ContextCompat.getColor(root.context, R.color.Color_Profile_Hint)
                    )

                    // The same initials drawable shows while the image loads and also when no
                    // image can be shown.
                    loadGlide(
                        mediaHash = item.thumbnailHash,
                        placeHolder = placeholder,
                        fallBack = placeholder
                    )
                }
            }
        }
    }
}
