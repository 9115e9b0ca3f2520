/*
 * Shows one message loaded by MessageDetailsViewModel, keyed by the menu id and item id from the
 * arguments. When the page address arrives, it fills the header, bookmark and attachments from the
 * view model's item, then loads the page into the web view. A LoadingUiHelper covers the content
 * while loading and on error. Bookmark taps update the view model and publish a ChangedFavourite
 * under REQUEST_FAVOURITE_CHANGED. Attachment taps show images in place or hand them to
 * AttachmentController.
 */
package com.fendevo.android.core.ui.fragment.item.message

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.welvodex.incrowd.android.framework.utils.LoadingUiHelper
import com.fendevo.android.core.R
import com.fendevo.android.core.app.attachment.AttachmentController
import com.fendevo.android.core.databinding.FragmentItemDetailFeatureBinding
import com.fendevo.android.core.domain.utility.ChangedFavourite
import com.fendevo.android.core.model.Attachment
import com.fendevo.android.core.model.BinaryFile
import com.fendevo.android.core.ui.fragment.item.AttachmentsAdapter
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.viewBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A message: feature image, title, author, date, its content in a web view and its attachments.
 * Opening it marks it opened and read; the bookmark sets it as favourite, and tells the screens
 * listening (saved, search) through the fragment result.
 */
class MessageDetailsFragment : ContentFragment(R.layout.fragment_item_detail_feature) {

    private val binding by viewBinding(FragmentItemDetailFeatureBinding::bind)
    private val viewModel: MessageDetailsViewModel by viewModel {
        parametersOf(arguments.getMenuId(), arguments.getItemId())
    }
    private val attachmentController: AttachmentController by inject()
    private val adapter by lazy { AttachmentsAdapter(::onAttachmentClicked) }

    override val isToolbarHideEnabled = true

    override fun getTitle() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadingUiHelper = LoadingUiHelper(binding.viewLce)
        binding.attachmentsList.layoutManager = LinearLayoutManager(context)
        binding.attachmentsList.adapter = adapter
        // The comment areas are hidden on this screen in every case.
        binding.commentTop.isVisible = false
        binding.commentBottom.isVisible = false

        viewModel.isLoading.observe(viewLifecycleOwner) { loadingUiHelper.showProgress(it) }
        viewModel.content.observe(viewLifecycleOwner) { page ->
            val item = viewModel.item ?: return@observe
            loadingUiHelper.show(false, false)
            // Flags are written only for a message that is not both opened and read, and its
            // current favourite flag is kept. updateFlags replaces item with the opened and read
            // copy, so a later delivery of content skips this step.
            if (!(item.flagOpened && item.flagRead)) {
                viewModel.updateFlags(item.flagFavourite)
            }
            setContent(item)
            binding.webview.loadUrl(page)
        }
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            loadingUiHelper.showProgress(false)
            loadingUiHelper.setLoadingText(
                if (it.code == 30 || it.code == -4008) R.string.empty_single_item else R.string.load_failed_item_detail_html
            )
            hostActivity.onError(it)
        }
    }

    private fun setContent(item: MessageRow) {
        // With no feature hash, the image is hidden and the Glide load is skipped.
        binding.featureImg.isVisible = item.featureHash.isNotEmpty()
        if (item.featureHash.isNotEmpty()) binding.featureImg.loadGlide(item.featureHash, centerCrop = true)
        binding.detailsTitle.text = item.title
        binding.detailsAuthor.text = item.author
        binding.detailsAuthor.isVisible = item.author.isNotEmpty()
        binding.detailsDate.text = DateTimeUtils.formattedFuzzyDate(item.published, requireContext())

        binding.bookmark.isSelected = item.flagFavourite
        binding.bookmark.setOnClickListener {
            // The new state is the opposite of the button's selected state, not of
            // item.flagFavourite. Because the captured item never changes, this lets repeated taps
            // toggle: unselected, then true, then false.
            val favourite = !binding.bookmark.isSelected
            binding.bookmark.isSelected = favourite
            viewModel.updateFlags(favourite)
            // Each tap publishes a new result carrying the item id, menu id and new flag. A
            // listener that is not active sees only the latest one.
            setFragmentResult(Defines.REQUEST_FAVOURITE_CHANGED,
                bundleOf(Defines.REQUEST_FAVOURITE_CHANGED_VALUE to ChangedFavourite(item.id, item.menuId, favourite)))
        }

        // Attachments are listed in the order of Attachment.FILENAME_COMPARATOR.
        adapter.submitList(item.attachments.sortedWith(Attachment.FILENAME_COMPARATOR))
        binding.divider.isVisible = adapter.itemCount != 0
    }

    private fun onAttachmentClicked(attachment: Attachment) {
        // Only an image that is available offline opens in the in-app viewer from its local uri.
        // Any other attachment, including an image that is not offline, goes to
        // AttachmentController.
        if (attachment.isOfflineAvailable && attachment.mimeType == BinaryFile.MimeType.IMAGE) {
            StfalconImageViewer.Builder(requireContext(), listOf(attachment.uri)) { view, url ->
                view.loadGlide(url = url, centerInside = true)
            }.show()
        } else {
            attachmentController.openAttachment(requireActivity(), attachment)
        }
    }
}
