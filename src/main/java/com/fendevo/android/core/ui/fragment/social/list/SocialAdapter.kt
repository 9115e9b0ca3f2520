/*
 * Shows a paged list of social comment rows, where each row has the author, a relative date, the
 * message, likes, an attachment pager, a preview of replies and an optional reply box. Each holder
 * keeps the same click listeners across rebinds, and every tap looks up the row at the holder's
 * current position before calling SocialItemClickListener. Tapping post records the row's position
 * in positionPostedReply and starts an animator that slides a spinner in. A later
 * notifyErrorOnPostingReply rebinds that row, and bind resets the loading state.
 */
package com.fendevo.android.core.ui.fragment.social.list

import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellCommentBinding
import com.fendevo.android.core.model.SocialAttachment
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.ui.fragment.social.SocialAttachmentAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.getInPx
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.hideKeyboard
import com.fendevo.android.core.utils.loadGlide

/**
 * The two flags are fixed for the adapter's lifetime and decide, once per holder, whether the like
 * controls and the reply box exist in every row.
 */
class SocialAdapter(
    private val onItemClickListener: SocialItemClickListener,
    private val isWriteEnabled: Boolean,
    private val isVoteEnabled: Boolean
) : LoadMoreAdapter<SocialRow>(DiffCallback) {

    /**
     * A rebind runs bind, whose setLoadingSubComment(false) cancels the spinner animation.
     * Example: a post from row 4 sets the position to 4, and this call refreshes row 4 and resets
     * it to -1. A second call, with no pending post, returns at once.
     */
    fun notifyErrorOnPostingReply() {
        if (positionPostedReply <= -1) return
        notifyItemChanged(positionPostedReply)
        positionPostedReply = -1
    }

    /**
     * Every row uses the same comment cell, so viewType is ignored.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellCommentBinding.inflate(parent.inflater, parent, false)
        return ItemViewHolder(binding, onItemClickListener)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: SocialRow) {
        (holder as ItemViewHolder).bind(item)
    }



    /**
     * The value is -1 when no reply is pending. Only the post button sets it, and only
     * notifyErrorOnPostingReply clears it.
     */
    private var positionPostedReply = -1

    /**
     * Rows are matched by id, and contents are compared with SocialRow equality, so a change in
     * likes, replies or text rebinds the matched row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<SocialRow>() {
        override fun areItemsTheSame(oldItem: SocialRow, newItem: SocialRow) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SocialRow, newItem: SocialRow) =
            oldItem == newItem
    }

    inner class ItemViewHolder(
        internal val viewBinding: CellCommentBinding,
        private val onClickAction: SocialItemClickListener
    ) : BaseViewHolder<SocialRow>(viewBinding) {

        /**
         * The slide distance is in pixels and is shared by the spinner and the post button.
         */
        private val translation =
            viewBinding.root.context.resources.getDimension(R.dimen.Size_Social_Image)
        /**
         * The offset runs from 0 up to translation. At 0 the spinner sits at -translation, above
         * its place, and the button is at rest. At the end the spinner is at 0 and the button has
         * dropped by translation. For example, with translation 48, offset 24 puts the spinner at
         * -24 and the button at 24.
         */
        private val animator = ValueAnimator.ofInt(0, translation.toInt()).apply {
            addUpdateListener {
                val offset = (it.animatedValue as Int)
                viewBinding.spinnerCommentInner.translationY = -translation + offset
                viewBinding.btnPost.translationY = offset.toFloat()
            }
        }

        /**
         * This runs once per holder. The listeners read bindingAdapterPosition at tap time, so a
         * recycled holder acts on whichever row it shows now.
         */
        init {
            initPermissions()
            // A row being removed or rebound has no position: taps on it are dropped.
            viewBinding.apply {
                likeIcon.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickAction.onLikeClick(getItem(bindingAdapterPosition)) }
                likeValue.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickAction.onLikersClick(getItem(bindingAdapterPosition))
                }

                btnDelete.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickAction.onDeleteClick(
                        getItem(
                            bindingAdapterPosition
                        )
                    )
                }
                moreReplies.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickAction.onOpenDetail(getItem(bindingAdapterPosition))
                }
                commentsContainer.setOnClickListener{
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickAction.onOpenDetail(getItem(bindingAdapterPosition))
                }

                // The replies list is styled once per holder under the "List.SubComments" key, not
                // on each bind.
                LibraryApp.styler.styleView(listReplies, "List.SubComments", true)
            }
        }

        /**
         * Visibility set here comes from the adapter flags and stays fixed, because bind never
         * touches these views.
         */
        private fun initPermissions() {
            viewBinding.likeIcon.isVisible = isVoteEnabled
            viewBinding.likeValue.isVisible = isVoteEnabled
            if (isVoteEnabled) {
                viewBinding.likeIcon.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickAction.onLikeClick(getItem(bindingAdapterPosition))
                }
            }
            viewBinding.containerAddComment.isVisible = isWriteEnabled

            // Text that is empty does nothing. Non-empty text is sent, the field is cleared and
            // the keyboard is hidden.
            viewBinding.btnPost.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(bindingAdapterPosition)

                val message = viewBinding.editCommentInner.text?.toString() ?: ""

                if (message.isNotEmpty()) {
                    // The position is stored before the callback so that an error reported during
                    // or after it can find the row to reset.
                    positionPostedReply = bindingAdapterPosition
                    onClickAction.onPostReply(item, message)
                    viewBinding.editCommentInner.setText("")
                    viewBinding.editCommentInner.hideKeyboard()

                    if (isWriteEnabled) {
                        setLoadingSubComment(true)
                    }
                }
            }
        }

        /**
         * Every visible part of the row is rebuilt here, so a rebind also ends any reply-loading
         * animation left from a post.
         */
        override fun bind(item: SocialRow) {
            viewBinding.apply {
                username.text = item.aliasOrUsername
                date.text = DateTimeUtils.formattedFuzzyDate(
                    item.created,
                    viewBinding.root.context
                )
                setLoadingSubComment(false)
                commentText.text = item.message
                commentText.isVisible = item.message.isNotEmpty()
                setLikes(item)
                // The reply counter appears only when the row has at least one reply.
                commentsContainer.isVisible = item.replies > 0
                commentsValue.text = item.replies.toString()
                val attachments = item.attachments
                dotsIndicator.isVisible = attachments.size > 1
                // The actions bar is hidden only when voting is off, there are no replies and
                // there is at most one attachment. For example, with voting off, 0 replies and 2
                // attachments, it stays visible for the page dots.
                actionsContainer.isVisible = !(!isVoteEnabled && item.replies <= 0 && attachments.size <= 1)
                if (attachments.isNotEmpty()) {
                    listAttachments.isVisible = true
                    // Each bind installs a fresh attachment adapter and page transformer on the
                    // pager and reattaches the dots to it.
                    val adapter = SocialAttachmentAdapter(onClickAction::onImageClick)
                    listAttachments.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    listAttachments.adapter = adapter
                    listAttachments.setPageTransformer(MarginPageTransformer(viewBinding.root.context.resources.getDimension(R.dimen.Size_Medium)
                        .toInt()))
                    adapter.submitList(attachments)
                    dotsIndicator.attachToPager(listAttachments)
                } else {
                    listAttachments.isVisible = false
                }
                val backgroundColor = ContextCompat.getColor(viewBinding.root.context, R.color.Color_Profile_Avatar)
                val textColor = ContextCompat.getColor(viewBinding.root.context, R.color.Color_Profile_Hint)

                // The stored picture path is appended to the API base URL.
                val userPictureString = LibraryApp.getGlobals().API_URL + item.userPicture
                // Initials from the first two words, falling back to the first two characters of the name
                val placeholder = userPicture.generateInitialsDrawable(item.aliasOrUsername.split(" ").filter { it.isNotBlank() }.let { parts ->
                    (buildString {
                        // For example, "anna maria" gives "AM", the single word "bob" gives "BO"
                        // from its first two characters, and an empty name gives no initials.
                        append(parts.getOrNull(0)?.firstOrNull()?.toString() ?: item.aliasOrUsername.getOrNull(0)?.toString()
                            ?: "")
                        append(parts.getOrNull(1)?.firstOrNull()?.toString() ?: item.aliasOrUsername.getOrNull(1)?.toString()
                            ?: "")
                    }.uppercase())
                }, 40.getInPx(), backgroundColor, textColor)
                // The initials drawable is shown while loading and also if the image fails.
                userPicture.loadGlide(userPictureString,  placeholder = placeholder, error = placeholder)


                // Bind always passes true, so visibility here depends only on the row's replies.
                showSubComments(true, item)
                btnDelete.isVisible =
                    item.isCurrentUser
                // The post button is drawn at half opacity while the reply field is empty and at
                // full opacity otherwise.
                editCommentInner.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        viewBinding.btnPost.alpha =
                            if (s.isNullOrEmpty()) 0.5f else 1f
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        }

        /**
         * The like count picks the plural form and is also the format argument, so 1 and 5 use
         * different strings.
         */
        private fun setLikes(entity: SocialRow) {
            viewBinding.likeIcon.isSelected = entity.isLiked
            viewBinding.likeIcon.contentDescription =
                if (entity.isLiked) viewBinding.root.context.getString(R.string.text_remove_like_post)
                else viewBinding.root.context.getString(R.string.text_like_post)
            viewBinding.likeValue.text =
                viewBinding.root.resources?.getQuantityString(
                    R.plurals.social_like_count,
                    entity.likes,
                    entity.likes
                )
        }

        /**
         * The preview is filled from repliesSmall, but whether the list shows depends on
         * repliesItems. The "more replies" link and divider depend on the total count: replies = 5
         * shows them and replies = 3 does not.
         */
        private fun showSubComments(show: Boolean, entity: SocialRow) {
            if (entity.repliesItems.isNotEmpty()) {
                // The reply callbacks are handed to the replies adapter, which decides when they
                // fire.
                val adapter = SocialReplyAdapter(
                    onDeleteClick = onClickAction::onDeleteReply,
                    onLikeClick = onClickAction::onReplyLikeClick,
                    onLikersClick = onClickAction::onLikersClick,
                    isVoteEnabled = isVoteEnabled
                )
                viewBinding.listReplies.adapter = adapter
                adapter.submitList(entity.repliesSmall)
            } else {
                viewBinding.listReplies.adapter = null
            }
            viewBinding.listReplies.isVisible = show && entity.repliesItems.isNotEmpty()
            viewBinding.moreReplies.isVisible = show && entity.replies > 3
            viewBinding.moreRepliesDivider.isVisible = show && entity.replies > 3
        }

        /**
         * Loading plays the slide from its start, and the idle branch puts every view back at
         * rest.
         */
        private fun setLoadingSubComment(isLoading: Boolean) {
            if (isLoading) {
                animator.start()
            } else {
                // Idle layout: a running animation is stopped, the spinner is shifted up out of
                // view and the field and button sit at rest.
                animator.cancel()
                viewBinding.spinnerCommentInner.translationY = -translation
                viewBinding.editCommentInner.translationY = 0f
                viewBinding.btnPost.translationY = 0f
            }
        }
    }

    /**
     * Each row callback receives the row found at the holder's position when the tap happens.
     */
    interface SocialItemClickListener {
        fun onOpenDetail(row: SocialRow)
        fun onLikeClick(row: SocialRow)
        fun onLikersClick(row: SocialRow)
        fun onDeleteClick(row: SocialRow)
        fun onDeleteReply(row: SocialRow)
        /**
         * The text is always non-empty, because the post button ignores an empty field.
         */
        fun onPostReply(row: SocialRow, text: String)
        fun onReplyLikeClick(row: SocialRow)
        /**
         * This callback is passed to the attachment adapter of each row with attachments.
         */
        fun onImageClick(list: List<SocialAttachment>, entity: SocialAttachment)
    }
}
