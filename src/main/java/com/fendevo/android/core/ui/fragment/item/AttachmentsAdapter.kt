/*
 * Shows a list of attachments as cells with a name, a thumbnail or a type-based placeholder icon,
 * and a video badge, leaving out any attachment marked as available offline. submitList filters
 * the list before it reaches LoadMoreAdapter, so every position that the holders and onClicked see
 * indexes the filtered list. Each holder reports its clicked position through onClicked, which
 * passes the attachment to OnAttachmentClick. DiffCallback matches rows by itemId.
 */
package com.fendevo.android.core.ui.fragment.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.CellAttachmentBinding
import com.fendevo.android.core.model.Attachment
import com.fendevo.android.core.model.BinaryFile
import com.fendevo.android.core.ui.adapters.LoadMoreAdapter
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

class AttachmentsAdapter(
        private val onItemClick: OnAttachmentClick
) : LoadMoreAdapter<Attachment>(DiffCallback) {
    fun interface OnAttachmentClick {
        fun onClick(attachment: Attachment)
    }

    /**
     * Holders report only a position, which is mapped back to an attachment here; the loading-more
     * row has no attachment, so clicks on it are dropped.
     */
    private val onClicked = { position: Int ->
        if (!isLoadingMoreRow(position)) {
            val attachment = getItem(position)
            onItemClick.onClick(attachment)
        }
    }

    override fun submitList(list: List<Attachment>?) {
        // A null list stays null instead of becoming empty; given three attachments of which one
        // is offline available, two cells are shown.
        val filteredList = list?.filterNot { it.isOfflineAvailable }
        super.submitList(filteredList)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Attachment> {
        val binding = CellAttachmentBinding.inflate(parent.inflater, parent, false)
        return AttachmentViewHolder(binding, onClicked)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Attachment) {
        (holder as BaseViewHolder<Attachment>).bind(item)
    }

    internal inner class AttachmentViewHolder(
            val viewBinding: CellAttachmentBinding,
            onClicked: (position: Int) -> Unit
    ) : BaseViewHolder<Attachment>(viewBinding, onClicked) {
        override fun bind(item: Attachment) {
            viewBinding.attachmentName.text = item.filename
            loadAttachmentImage(item)
            // A video without a thumbnail already shows the ic_vid placeholder, so the badge
            // appears only over a real thumbnail.
            viewBinding.vidIndicator.visibility = if (item.uriThumbnail != null && item.mimeType == BinaryFile.MimeType.VIDEO)
                View.VISIBLE
            else
                View.GONE
        }

        private fun loadAttachmentImage(item: Attachment) {
            val attachmentPlaceholder = getAttachmentPlaceholder(item)
            // The type icon is used both while loading and on error; CENTER_INSIDE keeps an icon
            // at its own size, while CENTER_CROP fills the cell.
            viewBinding.attachmentImg.loadGlide(item.uriThumbnail,
                    placeholder = attachmentPlaceholder,
                    error = attachmentPlaceholder,
                    onErrorSuccess = {
                        viewBinding.attachmentImg.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }, onErrorFailure = {
                viewBinding.attachmentImg.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            )
        }

        @DrawableRes
        private fun getAttachmentPlaceholder(item: Attachment): Int = when (item.mimeType) {
            BinaryFile.MimeType.VIDEO -> R.drawable.ic_vid
            BinaryFile.MimeType.IMAGE -> R.drawable.ic_img
            BinaryFile.MimeType.PDF -> R.drawable.ic_pdf
            else -> R.drawable.ic_link
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Attachment>() {
        override fun areItemsTheSame(oldItem: Attachment, newItem: Attachment): Boolean = oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(oldItem: Attachment, newItem: Attachment): Boolean = oldItem == newItem
    }
}
