/*
 * Renders a paged list of replies. Each row shows the author name, a fuzzy date, optional message
 * text, a like count and an avatar loaded from the server with an initials placeholder. The
 * LoadMoreAdapter base calls createItemViewHolder and bindItemViewHolder, and DiffCallback decides
 * which rows changed between list submissions. Each holder attaches its click listeners once, when
 * it is built, while bind only updates content, so isVoteEnabled is fixed for the adapter's
 * lifetime.
 */
package com.fendevo.android.core.ui.fragment.social.list

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellReplyBinding
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.getInPx
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

class SocialReplyAdapter(
    private val onDeleteClick: (SocialRow) -> Unit,
    private val onLikeClick: (SocialRow) -> Unit,
    private val onLikersClick: (SocialRow) -> Unit,
    private val isVoteEnabled: Boolean
) : LoadMoreAdapter<SocialRow>(DiffCallback) {

    private inner class ItemViewHolder(private val viewBinding: CellReplyBinding) :
        BaseViewHolder<SocialRow>(viewBinding) {
        init {
            viewBinding.btnDelete.setOnClickListener {
                // The position is read at click time, so the callback gets the row shown now, even
                // after diff updates have moved it; a row being removed has none and is skipped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onDeleteClick(getItem(bindingAdapterPosition))
            }
            // With voting off, both like views are hidden. The count's listener below is still
            // attached, but a hidden view gets no clicks, so onLikersClick only fires when voting
            // is on.
            viewBinding.likeIcon.isVisible = isVoteEnabled
            viewBinding.likeValue.isVisible = isVoteEnabled

            if (isVoteEnabled) {
                viewBinding.likeIcon.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onLikeClick(getItem(bindingAdapterPosition))
                }
            }
            viewBinding.likeValue.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onLikersClick(getItem(bindingAdapterPosition))
            }
        }

        override fun bind(item: SocialRow) {
            viewBinding.username.text = item.aliasOrUsername
            viewBinding.date.text = DateTimeUtils.formattedFuzzyDate(item.created, viewBinding.root.context)
            // The delete button shows only on the current user's own rows.
            viewBinding.btnDelete.isVisible = item.isCurrentUser

            // Both branches set visibility because holders are recycled, so a row with text must
            // undo the hidden state left by an earlier empty row.
            if (item.message.isEmpty()) {
                viewBinding.commentText.isVisible = false
            } else {
                viewBinding.commentText.text = item.message
                viewBinding.commentText.isVisible = true
            }

            setLikes(item.isLiked, item.likes)

            // The picture URL is the API base with userPicture appended unchanged, with no
            // separator added.
            val apiUrl = LibraryApp.getGlobals().API_URL
            val thumbnailUrl = "$apiUrl${item.userPicture}"
            // Initials from the first two words, falling back to the first two characters
            val initials = item.aliasOrUsername
                .split(" ")
                .filter { it.isNotBlank() }
                .let {
                    // "anna maria lee" gives "AM". A one-word name such as "bob" makes it[1]
                    // throw, so the second letter of the name is used instead, giving "BO". An
                    // empty name makes both getOrNull calls return null, giving "".
                    val firstInitial = try {
                        it[0].first()
                    } catch (e: Exception) {
                        item.aliasOrUsername.getOrNull(0)
                    }
                    val secondInitial = try {
                        it[1].first()
                    } catch (e: Exception) {
                        item.aliasOrUsername.getOrNull(1)
                    }
                    """${firstInitial?.toString() ?: ""}${secondInitial?.toString() ?: ""}""".uppercase()
                }
            // The same initials drawable, 40 converted to pixels, serves while the image loads and
            // again if the load fails.
            val placeholder = viewBinding
                .userPicture
                .generateInitialsDrawable(
                    initials,
                    40.getInPx(),
                    ContextCompat.getColor(viewBinding.root.context, R.color.Color_Profile_Avatar),
                    ContextCompat.getColor(viewBinding.root.context, R.color.Color_Profile_Hint)
                )

            viewBinding
                .userPicture
                .loadGlide(
                    thumbnailUrl,
                    preloadedDrawable = placeholder,
                    errorDrawable = placeholder
                )
        }

        private fun setLikes(isLiked: Boolean, likes: Int) {
            viewBinding.likeIcon.isSelected = isLiked
            // The count both picks the plural form and fills the format argument, so 1 uses the
            // "one" form.
            viewBinding.likeValue.text = viewBinding.root.resources?.getQuantityString(R.plurals.social_like_count, likes, likes)
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches row views itself.
        return ItemViewHolder(CellReplyBinding.inflate(parent.inflater, parent, false))
    }

    override fun bindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        item: SocialRow
    ) {
        (holder as ItemViewHolder).bind(item)
    }

    /**
     * Rows match by id, so an edited reply animates in place; contents compare with equals, so any
     * difference equals detects rebinds that row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<SocialRow>() {
        override fun areItemsTheSame(oldItem: SocialRow, newItem: SocialRow): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SocialRow, newItem: SocialRow): Boolean {
            return oldItem == newItem
        }
    }
}
