/*
 * Shows the uris picked for a new post as thumbnails and reports a removal through onRemove with
 * the tapped cell's uri; dropping it from the submitted list is left to the caller. Each cell asks
 * the content resolver for the mime type to mark videos, and the diff compares uris by equality.
 */
package com.fendevo.android.core.ui.fragment.social.post

import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.databinding.CellCommentAttachmentBinding
import com.fendevo.android.core.utils.BaseViewHolder
import com.fendevo.android.core.utils.inflater
import com.fendevo.android.core.utils.loadGlide

/**
 * The images and videos chosen for a new post, each with a button that removes it.
 */
class SocialAttachmentPostAdapter(
    private val onRemove: (Uri) -> Unit
) : ListAdapter<Uri, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(CellCommentAttachmentBinding.inflate(parent.inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position))
    }

    private inner class ItemViewHolder(private val viewBinding: CellCommentAttachmentBinding) :
        BaseViewHolder<Uri>(viewBinding) {

        init {
            // Set once per holder, and the item is looked up when the button is tapped, since the
            // holder is rebound to other positions.
            viewBinding.btnDelete.setOnClickListener {
                // A second tap while the attachment is being removed finds no position.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onRemove(getItem(bindingAdapterPosition))
            }
        }

        override fun bind(item: Uri) {
            // A uri the resolver can't type gives an empty string and is shown as not a video.
            val type = viewBinding.root.context.contentResolver.getType(item).orEmpty()
            viewBinding.vidIndicator.isVisible = type.startsWith("video")
            viewBinding.thumbnail.loadGlide(item.toString(), centerCrop = true)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Uri>() {
        /**
         * The uri is both identity and content, so resubmitting the same uri never rebinds its
         * cell.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
    }
}
