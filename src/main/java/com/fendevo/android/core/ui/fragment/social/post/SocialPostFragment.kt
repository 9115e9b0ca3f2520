/*
 * Drives a screen for composing a social post from text and attached media, keeping the on-screen
 * state in step with SocialPostViewModel. Text edits go to the view model on every change and
 * again on pause. The view model's LiveData then drive the loading overlay, the attachment grid,
 * toasts, error dialogs and closing the screen. A post is sent only through sendItem, which asks
 * for confirmation when there is no text. Leaving while viewModel.hasContent is true shows a
 * discard dialog instead. Once an item is posted, the fragment publishes a "posted" fragment
 * result and then pops itself off the back stack.
 */
package com.fendevo.android.core.ui.fragment.social.post

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.android.cdac.utils.KeyboardUtils
import com.welvodex.incrowd.android.framework.app.AnalyticsController
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentCommentCreateBinding
import com.fendevo.android.core.ui.dialogs.GenericDialogFragment
import com.fendevo.android.core.ui.dialogs.MultipleMediaChooserDialogFragment
import com.fendevo.android.core.utils.GridSpacingItemDecoration
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialPostFragment : ContentFragment(R.layout.fragment_comment_create) {
    private val binding: FragmentCommentCreateBinding by viewBinding(FragmentCommentCreateBinding::bind)

    /**
     * The view model gets the item id and a menu id. The menu id is the id of the menu row from
     * the serialized menu argument, or the plain menu id argument when there is no row.
     */
    private val viewModel: SocialPostViewModel by viewModel<SocialPostViewModel> {
        parametersOf(
            arguments.getItemId(),
            arguments.getMenuSerializable().getMenuRow()?.id ?: arguments.getMenuId()
        )
    }

    private var showLoading: Boolean = false
    /**
     * Unchanged values return early, so the overlay's visibility is only written when the loading
     * state actually flips.
     */
    private fun setShowLoading(value: Boolean) {
        if (showLoading == value) {
            return
        }

        binding.lceContainer.isVisible = value
        showLoading = value
    }

    /**
     * Read once, on first use in setupView, when the fragment is attached and resources are
     * available.
     */
    private val maxCountLetters: Int by lazy {
        resources.getInteger(R.integer.Integer_Social_Post_MaxChars)
    }

    /**
     * Removing an attachment calls straight into the view model; the shortened list comes back
     * through attachmentUris and is resubmitted in updateImagePreview.
     */
    private val attachmentAdapter: SocialAttachmentPostAdapter by lazy {
        SocialAttachmentPostAdapter(viewModel::removeAttachment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        styleColors()
        setupView()
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.showKeyboard(binding.commentText)
    }

    /**
     * When there is content, the dialog is shown and true is returned, so the default back
     * navigation does not run; the system back handler below does the same.
     */
    override fun onBackItemSelected(): Boolean =
        if (viewModel.hasContent) {
            showDiscardDialog()
            true
        } else super.onBackItemSelected()

    override fun onBackPressed(): Boolean =
        if (viewModel.hasContent) {
            showDiscardDialog()
            true
        } else super.onBackPressed()

    override fun onPause() {
        // Stores the field's current text so composeText matches what is on screen before the view
        // may be torn down.
        viewModel.setComposeText(binding.commentText.text.toString())
        KeyboardUtils.hideKeyboard(binding.commentText)

        super.onPause()
    }

    private fun styleColors() {
        LibraryApp.styler.getStyledColor("Color.Social.Primary")?.also {
            binding.btnPost.backgroundTintList = ColorStateList.valueOf(it)
        }
    }

    private fun setupView() {
        // The saved text is restored before the watcher is attached, so the watcher does not fire
        // for it; that is why the counter is filled in separately below.
        binding.commentText.setText(viewModel.composeText)
        binding.commentText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setComposeText(s?.toString().orEmpty())
                binding.symbols.text = getString(
                    R.string.compose_char_count,
                    s?.length ?: 0,
                    maxCountLetters
                )
                // The hard limit disables the button: with a limit of 500, typing 501 characters
                // disables it and deleting one enables it again. checkPostEnabled only changes the
                // alpha, so an empty post can show an enabled but faded button.
                binding.btnPost.isEnabled = (s?.length ?: 0) <= maxCountLetters
                checkPostEnabled()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Initial counter for the restored text, since the watcher did not run for it.
        binding.symbols.text = getString(
            R.string.compose_char_count,
            binding.commentText.text?.length ?: 0,
            maxCountLetters
        )

        binding.btnAddImage.setOnClickListener {
            showFileChooserDialog()
        }
        // The same column count feeds the grid layout and the spacing decoration, so the spacing
        // matches the columns.
        val columnCount = resources.getInteger(R.integer.Platform_Grid_Social)
        binding.listAttachments.layoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
        binding.listAttachments.addItemDecoration(
            GridSpacingItemDecoration(
                columnCount,
                resources.getDimension(R.dimen.Size_Medium).toInt()
            )
        )
        binding.listAttachments.adapter = attachmentAdapter

        binding.btnPost.setOnClickListener {
            sendItem(isForceSend = false)
        }
    }

    private fun bindViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner, ::setShowLoading)

        viewModel.attachmentUris.observe(viewLifecycleOwner) { uris ->
            updateImagePreview(uris)
            checkPostEnabled()
        }

        // The flag is cleared before the toast is shown. LiveData hands the latest value to a new
        // observer, so without clearing, the toast would reappear when the view is recreated.
        viewModel.maxItemsReached.observe(viewLifecycleOwner) { maxItemsReached ->
            if (maxItemsReached == true) {
                viewModel.cleanMaxItemsReached()
                Toast.makeText(
                    context,
                    R.string.error_max_attachments,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Any emission counts as success: the parent is told through the "posted" result, then the
        // screen closes.
        viewModel.postedItem.observe(viewLifecycleOwner) {
            setFragmentResult("posted", bundleOf("isPosted" to true))
            closeScreen()
        }

        viewModel.incrowdError.observe(viewLifecycleOwner) {
            DLog.e(TAG, this::class.java.simpleName + ".onError()", it)

            // Codes 429 and -4077 share the too-many-attempts dialog; -4006 shows the backend
            // message, or a generic text when there is none; 50 shows the media compose error
            // dialog; every other code goes to the host activity.
            when (it.code) {
                429, -4077 -> {
                    GenericDialogFragment(message = getString(R.string.error_too_many_post_attempts)).show(
                        childFragmentManager,
                        "Error"
                    )
                }
                -4006 -> {
                    if (it.message.isNullOrEmpty()) {
                        // use string resources, no message from the backend available
                        Toast.makeText(
                            context,
                            R.string.error_unknown,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    }
                }
                50 -> {
                    GenericDialogFragment(
                        title = getString(R.string.social_compose_error_title),
                        message = getString(R.string.social_compose_error_message),
                        buttonLabelPositive = R.string.social_compose_error_ok,
                    ).show(childFragmentManager, "MediaComposeError")
                }
                else -> hostActivity.onError(it)
            }
        }
    }

    private fun checkPostEnabled() {
        // Full opacity when there is content, half opacity otherwise; this only changes the look
        // and leaves isEnabled alone.
        binding.btnPost.alpha = if (viewModel.hasContent) {
            1f
        } else {
            .5f
        }
    }

    /**
     * Uses the menu row's title when the arguments carry one, otherwise the default social title.
     */
    override fun getTitle(): String = arguments?.getMenuSerializable()?.getMenuRow()?.title ?: getString(R.string.text_social_title)

    private fun showFileChooserDialog() {
        // Hides the keyboard so it does not cover the chooser.
        KeyboardUtils.hideKeyboard(binding.commentText)
        // Both callbacks go to addImageUris: a chosen video's single uri is wrapped in a list, and
        // a null uri is ignored.
        MultipleMediaChooserDialogFragment(
            allowImages = true,
            allowMultiple = true,
            onVideoChoosen = { uri ->
                if (uri != null) {
                    viewModel.addImageUris(listOf(uri))
                }
            },
            onImagesChosen = viewModel::addImageUris
        ).show(childFragmentManager, "FileChooserDialogFragment")
    }

    private fun showDiscardDialog() {
        GenericDialogFragment(
            title = getString(R.string.dialog_social_compose_discard_title),
            message = getString(R.string.dialog_social_compose_discard_message),
            buttonLabelPositive = R.string.dialog_social_compose_discard_positive,
            buttonLabelNegative = R.string.dialog_social_compose_discard_negative,
        ) { _, which ->
            when (which) {
                // Only the positive button leaves; any other button leaves the draft in place.
                DialogInterface.BUTTON_POSITIVE -> {
                    closeScreen()
                }
            }
        }.show(childFragmentManager, TAG)
    }

    private fun showNoBodyDialog() {
        GenericDialogFragment(
            title = getString(R.string.dialog_social_compose_no_body_title),
            message = getString(R.string.dialog_social_compose_no_body_message),
            buttonLabelPositive = R.string.dialog_social_compose_no_body_positive,
            buttonLabelNegative = R.string.dialog_social_compose_no_body_negative,
        ) { _, which ->
            when (which) {
                // the negative button posts the item without a body
                DialogInterface.BUTTON_NEGATIVE -> {
                    // Passing isForceSend = true skips the empty-text check that opened this
                    // dialog, so the attachments-only post goes ahead.
                    sendItem(isForceSend = true)
                }
            }
        }.show(childFragmentManager, TAG)
    }

    private fun updateImagePreview(uris: List<Uri>) {
        // The grid is hidden whenever the list is empty, for example after the last attachment is
        // removed.
        binding.listAttachments.isVisible = uris.isNotEmpty()
        attachmentAdapter.submitList(uris)
    }

    private fun closeScreen() {
        parentFragmentManager.popBackStack()
    }

    private fun sendItem(isForceSend: Boolean) {
        // Example: empty text with one image and hasContent true leads to the no-body dialog on
        // the first tap; choosing its negative button calls this again with isForceSend = true,
        // which reaches postItem. When hasContent is false, nothing happens.
        if (!viewModel.hasContent) {
            return
        }

        if (!isForceSend && viewModel.composeText.isEmpty()) {
            showNoBodyDialog()
            return
        }

        // The analytics event is tracked before the request, so it is recorded for every attempt,
        // whatever the result.
        AnalyticsController.getInstance().trackEvent("Social", "send-message", null, null)
        viewModel.postItem()
    }

    companion object {
        private const val TAG = "SocialPostFragment"

        private const val SAVED_STATE_DESCRIPTION = "SAVED_STATE_DESCRIPTION"
        private const val SAVED_STATE_PHOTO_URI = "SAVED_STATE_PHOTO_URI"
    }
}
