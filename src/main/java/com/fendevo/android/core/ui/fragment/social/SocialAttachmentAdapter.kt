/*
 * Binds each SocialAttachment of a post to a large thumbnail cell, with a marker for videos.
 * ListAdapter diffs list updates through DiffCallback. BaseViewHolder wires the click with the
 * clicked position, and the holder passes the whole current list together with that item, so the
 * handler can page through all attachments.
 */
package com.fendevo.android.core.ui.fragment.social

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.databinding.CellCommentAttachmentBigBinding
import com.fendevo.android.core.model.BinaryFile
import com.fendevo.android.core.model.SocialAttachment
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

/**
 * The images and videos of a social post, one page each; a click passes all of them and the one
 * clicked.
 */
class SocialAttachmentAdapter(
    private val onClick: (List<SocialAttachment>, SocialAttachment) -> Unit
) : ListAdapter<SocialAttachment, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(CellCommentAttachmentBigBinding.inflate(parent.inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position))
    }

    /**
     * Inner, so the click lambda can reach the adapter's currentList and getItem; the position
     * comes from BaseViewHolder's click handling.
     */
    private inner class ItemViewHolder(private val viewBinding: CellCommentAttachmentBigBinding) :
        BaseViewHolder<SocialAttachment>(viewBinding, { position -> onClick(currentList, getItem(position)) }) {

        override fun bind(item: SocialAttachment) {
            viewBinding.vidIndicator.isVisible = item.mimeType == BinaryFile.MimeType.VIDEO
            // Uses the thumbnail uri when there is one and the full uri otherwise.
            viewBinding.thumbnail.loadGlide(item.uriThumbnail ?: item.uri, centerCrop = true)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<SocialAttachment>() {
        /**
         * Identity is the hash. A new uri under the same hash counts as changed content and
         * rebinds the cell; a change of other fields, such as the mime type, does not.
         */
        override fun areItemsTheSame(oldItem: SocialAttachment, newItem: SocialAttachment) = oldItem.hash == newItem.hash

        override fun areContentsTheSame(oldItem: SocialAttachment, newItem: SocialAttachment) = oldItem.uri == newItem.uri
    }
}
