/*
 * Shows a single social post with its attachments, likes and replies, lets the user like, delete
 * or reply to it, and opens attachments full screen. The view model drives it: its item, loading,
 * load-more, deletion and error streams are observed in bindViewModel, and each new item is
 * re-bound through setItem. Posting a reply starts a spinner animation that the next item or any
 * error stops. The open image viewer's list and position are saved in the instance state and
 * reopened in onCreate, so a full-screen image survives recreation. Write and vote permissions
 * come from the fragment arguments and decide which controls appear.
 */
package com.fendevo.android.core.ui.fragment.social.detail

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.MarginPageTransformer
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.databinding.FragmentSocialDetailBinding
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.model.BinaryFile
import com.fendevo.android.core.model.SocialAttachment
import com.fendevo.android.core.ui.dialogs.GenericDialogFragment
import com.fendevo.android.core.ui.fragment.social.SocialAttachmentAdapter
import com.fendevo.android.core.ui.fragment.social.list.SocialReplyAdapter
import com.fendevo.android.core.ui.fragment.social.list.SocialRow
import com.fendevo.android.core.utils.NestedLoadMoreListener
import com.fendevo.android.core.utils.getInPx
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.getSocialId
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.hideKeyboard
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.viewBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.Locale

class SocialDetailFragment : ContentFragment(R.layout.fragment_social_detail) {

    private val binding by viewBinding(FragmentSocialDetailBinding::bind)
    /**
     * The view model receives three arguments in order: the item id, the resolved menu id and the
     * social id, all read from this fragment's arguments.
     */
    private val viewModel by viewModel<SocialDetailsViewModel> { parametersOf(arguments.getItemId(), resolveMenuId(), arguments.getSocialId()) }
    /**
     * Holds the URI shown in the full-screen viewer, or null when no viewer is open; it is saved
     * in onSaveInstanceState and cleared when the viewer is dismissed.
     */
    private var openedImageUri: String? = null

    /**
     * The distance the reply spinner and the post button travel, read once from a dimension
     * resource on first use.
     */
    private val translation by lazy { resources.getDimension(R.dimen.Size_Social_Image) }
    /**
     * Runs value from 0 to the translation, moving the spinner from -translation down to 0 while
     * the post button moves from 0 down to +translation; with a 48px translation, a value of 24
     * puts the spinner at -24 and the button at +24, so the spinner slides in as the button slides
     * out.
     */
    private val animator by lazy {
        val translation = translation
        ValueAnimator.ofInt(0, translation.toInt()).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.spinnerCommentInner.translationY = -translation + value
                binding.btnPost.translationY = value.toFloat()
            }
        }
    }

    private val animIn by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_in) }
    private val animOut by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_out) }
    private val intentBuilder by inject<IntentBuilder>()
    private var openedImageUriList: List<String> = listOf()
    private var emptyText: String = ""
    /**
     * Switches between the content and the empty view; the card for adding a comment is shown only
     * when content is visible and writing is allowed.
     */
    private var showView: Boolean = true
        set(value) {
            // When the value has not changed, running animations are cleared and visibility is set
            // directly, so repeated loading updates do not replay the fade.
            if(field == value) {
                // Ensure any running animation is cleared
                binding.root.clearAnimation()
                binding.emptyView.root.clearAnimation()
                binding.nestedScrollContainer.visibility = if (value) View.VISIBLE else View.GONE
                binding.cardAddComment.visibility = if (value && isWriteEnabled) View.VISIBLE else View.GONE
                binding.emptyView.root.visibility = if (value) View.GONE else View.VISIBLE
                return
            }

            // The incoming view fades in and the outgoing view fades out; showing content fades
            // the scroll container in and the empty view out, and hiding it does the reverse.
            val insert = if(value) animIn else animOut
            val remove = if(value) animOut else animIn
            binding.nestedScrollContainer.startAnimation(insert)
            binding.emptyView.root.startAnimation(remove)

            binding.nestedScrollContainer.visibility = if (value) View.VISIBLE else View.GONE
            binding.cardAddComment.visibility = if (value && isWriteEnabled) View.VISIBLE else View.GONE
            binding.emptyView.root.visibility = if (value) View.GONE else View.VISIBLE
            field = value
        }

    override fun getTitle(): String = getString(R.string.text_replies_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reopens the image viewer only when both a non-empty list and a selected URI were saved,
        // which is only the case while a viewer was open.
        val array = savedInstanceState?.getStringArray(OPENED_IMAGE_LIST)?.toList() ?: listOf()
        val opened = savedInstanceState?.getString(OPENED_IMAGE)
        if(array.isNotEmpty() && !opened.isNullOrEmpty()) {
            showZoomImage(array, opened)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        styleColors()
        setupView()
        styleView()
        bindViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the viewer state so onCreate can restore it; when no viewer is open, this saves an
        // empty array and a null URI.
        outState.putStringArray(OPENED_IMAGE_LIST, openedImageUriList.toTypedArray())
        outState.putString(OPENED_IMAGE, openedImageUri)
    }

    private fun setupView() {
        // The reply and attachment adapters are created lazily here, on first access, after the
        // permission arguments are available.
        binding.listReplies.adapter = adapter
        binding.listAttachments.adapter = attachmentAdapter
        binding.listAttachments.setPageTransformer(MarginPageTransformer(binding.root.context.resources.getDimension(R.dimen.Size_Medium).toInt()))
        // Scrolling the nested container calls onLoadMore through the listener, which asks the
        // view model for more replies.
        binding.nestedScrollContainer.setOnScrollChangeListener(onLoadMoreScrollListener)
        setEmptyText("")
    }

    private fun styleView() {
        LibraryApp.styler.styleView(binding.listReplies, "List.SubComments", true)
    }

    private fun bindViewModel() {
        // A non-null item updates the title and the bound views, then re-arms the load-more
        // listener so the next scroll to the end can request another page.
        viewModel.item.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                setFragmentTitle(getTitle())
                setItem(item)
                onLoadMoreScrollListener.setCanLoadAgain()
            }
        }
        viewModel.isDeleted.observe(viewLifecycleOwner) {
            if (it == true) {
                // Once the view model reports the post deleted, this screen leaves the back stack.
                parentFragmentManager.popBackStack()
            }
        }

        // The content is hidden while loading and shown when loading ends, through the showView
        // setter.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            showView = !loading
        }

        viewModel.isLoadingMore.observe(viewLifecycleOwner) { isLoading ->
            binding.spinnerMore.isVisible = isLoading
        }
        // Each branch stops the reply spinner, passes the error to the host activity and marks it
        // handled in the view model. Codes -4077 and 429 show a dialog about too many post
        // attempts. Code -4006 shows the server message, or a generic message when that is empty.
        viewModel.incrowdError.observe(viewLifecycleOwner, { error ->
            when (error.code) {
                -4077, 429 -> {
                    setLoadingSubComment(false)
                    GenericDialogFragment(null, getString(R.string.error_too_many_post_attempts))
                        .show(childFragmentManager, "Error")
                    hostActivity.onError(error)
                    viewModel.handledError()
                }
                -4006 -> {
                    setLoadingSubComment(false)
                    if (!error.message.isNullOrEmpty()) {
                        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                    }
                    hostActivity.onError(error)
                    viewModel.handledError()
                }
                else -> {
                    // Any other error resets the reply spinner and changes the empty-view text;
                    // visibility still follows the loading state.
                    setLoadingSubComment(false)
                    setEmptyText(getString(R.string.error_load_failed))
                    hostActivity.onError(error)
                    viewModel.handledError()
                }
            }
        })
    }

    /**
     * Sets the empty-view text and remembers it in emptyText.
     */
    private fun setEmptyText(text: String) {
        binding.emptyView.lceText.text = text
        emptyText = text
    }

    /**
     * Binds every view from one post. It runs again for each item the view model emits, so
     * listeners are replaced with ones that hold the newest entity.
     */
    private fun setItem(entity: SocialRow) {
        // bind item
        initPermissions(entity)
        binding.likeValue.setOnClickListener {
            onLikersClick(entity)
        }
        binding.btnDelete.setOnClickListener {
            onDeleteClick(entity)
        }
        binding.username.text = entity.aliasOrUsername
        binding.date.text =
            DateTimeUtils.formattedFuzzyDate(entity.created, binding.root.context)

        // A newly bound item ends any reply-posting animation started by the post button.
        setLoadingSubComment(false)
        binding.commentText.apply {
            if (entity.message.isNotEmpty()) {
                text = entity.message
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        setLikes(entity)

        binding.commentsValue.text = entity.replies.toString()


        val attachments = entity.attachments

        // The attachment pager is hidden when attachments are null or empty; the dots appear only
        // with two or more attachments.
        binding.listAttachments.isVisible = attachments?.isNotEmpty() ?: false
        binding.dotsIndicator.isVisible =
            !attachments.isNullOrEmpty() && attachments.count() > 1

        if (!attachments.isNullOrEmpty()) {
            attachmentAdapter.submitList(attachments)
            // The dots indicator is attached only after the list has been submitted, so it can
            // count pages from the pager.
            binding.dotsIndicator.attachToPager(binding.listAttachments)
        }

        // The avatar URL is the API base URL followed by the user's picture path.
        val fullUri: String = LibraryApp.getGlobals().API_URL + entity.userPicture

        // Initials from the first two words of the name, or its first two characters
        val name = entity.aliasOrUsername
        // For example, "ann lee" gives the initials "AL". A single word such as "madonna" makes
        // nameParts[1] fail, so the second character is used instead, giving "MA". An empty name
        // fails both lookups and gives no initials at all.
        val nameParts = name.split(" ").filter { it.isNotBlank() }
        val firstInitial = try {
            nameParts[0].first()
        } catch (e: Exception) {
            name.getOrNull(0)
        }
        val secondInitial = try {
            nameParts[1].first()
        } catch (e: Exception) {
            name.getOrNull(1)
        }
        // Initials are upper-cased with Locale.ROOT, so the result does not depend on the device
        // language.
        val initials = ((firstInitial?.toString() ?: "") + (secondInitial?.toString() ?: "")).uppercase(Locale.ROOT)

        val fallbackDrawable = binding.userPicture.generateInitialsDrawable(
            initials,
            100.getInPx(),
            ContextCompat.getColor(requireContext(), R.color.Color_Profile_Avatar),
            ContextCompat.getColor(requireContext(), R.color.Color_Profile_Hint)
        )

        // The initials drawable is shown while the picture loads and stays if the picture fails to
        // load.
        binding.userPicture.loadGlide(
            fullUri,
            error = fallbackDrawable,
            placeholder = fallbackDrawable,
            inLastImage = true
        )
        showSubComments(entity)
        binding.btnDelete.visibility = if (entity.isCurrentUser) View.VISIBLE else View.GONE

        // The post button is dimmed to half opacity while the reply field is empty and becomes
        // fully opaque once it has text.
        binding.editCommentInner.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnPost.alpha =
                    if (s.isNullOrEmpty()) .5f else 1.0f
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setLikes(entity: SocialRow) {
        binding.likeIcon.isSelected = entity.isLiked
        // Uses a plural resource, so the like count is given both as the quantity and as the
        // format argument.
        binding.likeValue.text = binding.root.resources?.getQuantityString(R.plurals.social_like_count, entity.likes, entity.likes)
    }

    private fun showSubComments(entity: SocialRow) {
        adapter.submitList(entity.repliesItems)
        binding.listReplies.isVisible = entity.repliesItems.isNotEmpty()
        // "More replies" appears only when there are more than five replies and not all of them
        // are loaded. For example, 8 replies with 5 loaded shows it, while 5 replies with 3 loaded
        // does not.
        val showMoreReplies =
            entity.replies > 5 && entity.replies != entity.repliesItems.size
        binding.moreReplies.isVisible = showMoreReplies
        binding.moreRepliesDivider.isVisible = showMoreReplies
    }

    /**
     * Starting the animator slides the spinner in. Stopping it cancels the animator and puts the
     * spinner back at -translation and the edit field and post button back at 0, so the layout is
     * reset even mid-animation.
     */
    private fun setLoadingSubComment(isLoading: Boolean) {
        if (isLoading) {
            animator.start()
        } else {
            animator.cancel()
            binding.spinnerCommentInner.translationY = -translation
            binding.editCommentInner.translationY = 0f
            binding.btnPost.translationY = 0f
        }
    }

    /**
     * The like control appears, and gets its click listener, only when voting is allowed, and the
     * comment card appears only when writing is allowed.
     */
    private fun initPermissions(entity: SocialRow) {
        binding.likeIcon.visibility = if (isVoteEnabled) View.VISIBLE else View.GONE
        binding.likeValue.visibility = if (isVoteEnabled) View.VISIBLE else View.GONE
        if (isVoteEnabled) {
            binding.likeIcon.setOnClickListener {
                onLikeClick(entity)
            }
        }
        binding.cardAddComment.visibility = if (!isWriteEnabled) View.GONE else View.VISIBLE
        binding.btnPost.setOnClickListener {
            val message = binding.editCommentInner.text?.toString() ?: ""
            // Blank input is ignored; otherwise the reply is posted, the field is cleared, the
            // keyboard is hidden and the spinner starts until the next item or error stops it.
            if (message.count() > 0) {
                onPostReply(entity, message)
                binding.editCommentInner.setText("")
                binding.editCommentInner.hideKeyboard()
                if (isWriteEnabled) {
                    setLoadingSubComment(true)
                }
            }
        }
    }

    /**
     * Reply rows get delete, like and likers callbacks from this fragment, plus whether voting is
     * allowed.
     */
    private val adapter by lazy {
        SocialReplyAdapter(::onDeleteReply, ::onLikeClick, ::onLikersClick, isVoteEnabled)
    }
    private val attachmentAdapter by lazy {
        SocialAttachmentAdapter(::onAttachmentClick)
    }
    /**
     * Created lazily so the same listener is attached in setupView and re-armed in bindViewModel.
     */
    private val onLoadMoreScrollListener by lazy {
        NestedLoadMoreListener(::onLoadMore)
    }

    private fun onLoadMore() {
        viewModel.loadMore()
    }

    /**
     * A video attachment opens through the intent builder. Any other attachment opens the image
     * viewer over the image attachments only, starting at the one tapped.
     */
    private fun onAttachmentClick(attachments: List<SocialAttachment>, selectedAttachment: SocialAttachment) {
        if (selectedAttachment.mimeType == BinaryFile.MimeType.VIDEO) {
            KoinJavaComponent.get<IntentBuilder>(IntentBuilder::class.java).openVideoAttachment(requireContext(), selectedAttachment)
        } else {
            val uriList = attachments
                .filter { it.mimeType == BinaryFile.MimeType.IMAGE }
                .map { it.uri }
            showZoomImage(
                uriList,
                selectedAttachment.uri
            )
        }
    }

    /**
     * Nothing opens for an empty list. The list and selection are stored before showing the
     * viewer, so onSaveInstanceState can capture them.
     */
    private fun showZoomImage(uriList: List<String>, selectedUri: String) {
        if(uriList.isEmpty()) return
        openedImageUriList = uriList
        openedImageUri = selectedUri
        // The viewer loads each image URI with Glide and starts at the first position whose URI
        // matches the selected one.
        StfalconImageViewer.Builder<String>(requireContext(), uriList) { view, image ->
            view?.loadGlide(
                image,
                inLastImage = true
            )
        }
            .withDismissListener {
                // Dismissing the viewer clears the saved state, so a later recreation does not
                // reopen it.
                openedImageUri = null
                openedImageUriList = listOf()
            }
            .withStartPosition(uriList.indexOf(selectedUri))
            .show()
    }

    private fun onLikeClick(item: SocialRow) {
        viewModel.toggleLike(item)
    }

    private fun onLikersClick(item: SocialRow) {
        startFragment(intentBuilder.openSocialLikers(item.id))
    }

    private fun onDeleteClick(item: SocialRow) {
        // The deletion runs only on the positive button; any other button just closes the dialog.
        GenericDialogFragment(
            getString(R.string.dialog_social_delete_title),
            getString(R.string.dialog_social_delete_message),
            R.string.dialog_social_delete_title,
            R.string.dialog_social_delete_negative,
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.deleteItem(item)
                }
            }
        ).show(childFragmentManager, "DeleteMediaDialog")
    }

    /**
     * Uses the same confirmation dialog as deleting the post, but deletes only the given reply.
     */
    private fun onDeleteReply(item: SocialRow) {
        GenericDialogFragment(
            getString(R.string.dialog_social_delete_title),
            getString(R.string.dialog_social_delete_message),
            R.string.dialog_social_delete_title,
            R.string.dialog_social_delete_negative,
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.deleteReply(item)
                }
            }
        ).show(childFragmentManager, "DeleteMediaDialog")
    }

    /**
     * The reply is sent with the post's id, so it is attached to that post.
     */
    private fun onPostReply(item: SocialRow, reply: String) {
        viewModel.postReply(reply, item.id)
    }

    /**
     * A menu row taken from the serialized menu argument is used when present; otherwise the plain
     * menu id argument is used.
     */
    private fun resolveMenuId(): MenuId {
        val submenu = arguments.getMenuSerializable().getMenuRow()
        return submenu?.id ?: arguments.getMenuId()
    }

    /**
     * Both flags are true when the argument is missing or there are no arguments, so writing and
     * voting are allowed by default.
     */
    private val isWriteEnabled get() = arguments?.getBoolean("extra_write", true) ?: true
    private val isVoteEnabled get() = arguments?.getBoolean("extra_vote", true) ?: true

    private fun styleColors() {

    }


    companion object {
        private const val TAG = "SocialDetailFragment"
        /**
         * These keys store the viewer's image list and selected URI in the saved instance state.
         */
        private const val OPENED_IMAGE_LIST = "opened_image_list"
        private const val OPENED_IMAGE = "opened_image"
    }
}
