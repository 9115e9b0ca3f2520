/*
 * Shows one event item: the view model supplies the item and an HTML page URL, and this fragment
 * fills the header, the favourite toggle, the comment buttons and a sorted attachment list, then
 * loads the URL into a WebView. LiveData observers drive everything. Each ready content emission
 * runs setContent, and errors swap the loading text. A loading overlay stays up until the WebView
 * finishes a URL containing singleMessage.html, and then hides 500 ms later. The WebView client
 * sends attachment links to the attachment controller and serves locally stored attachment files
 * in place of network requests. The pending route, the zoomed attachment and the first-load flag
 * survive recreation through the saved state.
 */
package com.fendevo.android.core.ui.fragment.item.event

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.AnalyticsController
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.welvodex.incrowd.android.framework.imageloader.IncrowdScheme
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.welvodex.incrowd.android.framework.utils.LoadingUiHelper
import com.fendevo.android.core.R
import com.fendevo.android.core.app.attachment.AttachmentController
import com.fendevo.android.core.databinding.FragmentItemDetailFeatureBinding
import com.fendevo.android.core.domain.utility.ChangedFavourite
import com.fendevo.android.core.model.Attachment
import com.fendevo.android.core.model.BinaryFile
import com.fendevo.android.core.model.Route
import com.fendevo.android.core.ui.fragment.item.AttachmentsAdapter
import com.fendevo.android.core.utils.enableMenu
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.tintIcon
import com.fendevo.android.core.utils.viewBinding
import com.stfalcon.imageviewer.StfalconImageViewer

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Collections
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class EventDetailsFragment : ContentFragment(R.layout.fragment_item_detail_feature), MenuProvider {
    /**
     * Route to follow once the item is ready. It is read in onCreate, consumed by openPendingRoute
     * on the first ready content, and then set to null so it runs only once.
     */
    var pendingRoute: Route? = null
    /**
     * Image attachment open in the zoom viewer. It is saved so onCreate can reopen the viewer
     * after recreation, and the viewer's dismiss listener clears it.
     */
    private var attachedImage: Attachment? = null
    /**
     * A non-null value means a delayed overlay hide has already been posted for this view.
     * setupView resets it to null so the next reveal can schedule one.
     */
    private var delayer: Handler? = null
    private var loadingUiHelper: LoadingUiHelper? = null
    private val binding by viewBinding(FragmentItemDetailFeatureBinding::bind)
    /**
     * The view model is built with the menu id and item id read from the fragment arguments.
     */
    private val viewModel: EventDetailsViewModel by viewModel {
        parametersOf(
            arguments.getMenuId(),
            arguments.getItemId()
        )
    }
    /**
     * True until the analytics screen event and the flag update have run once for this fragment.
     * The value persists through onSaveInstanceState.
     */
    private var isFirstLoad = true
    private val adapter by lazy {
        AttachmentsAdapter(this::onAttachmentClicked)
    }
    /**
     * Reveal flag for the content. Setting the same value again does nothing. Setting false shows
     * the loading overlay at once, and setting true posts a hide of the overlay on the main looper
     * 500 ms later.
     */
    private var showView = false
        set(value) {
            if (field == value) return

            if (!value) {
                loadingUiHelper?.show(true, true)
            }

            // The hide is posted only while delayer is null. For example, false, true, false, true
            // within one view schedules a single hide at the first true.
            if (value && delayer == null) {
                delayer = Handler(Looper.getMainLooper()).apply {
                    postDelayed({
                        try {
                            loadingUiHelper?.show(false, true)
                        } catch (e: Exception) {
                        }
                    }, 500)
                }
            }
            // The field is stored after the side effects, so the equality check at the top
            // compares against the previous state.
            field = value
        }

    override val isToolbarHideEnabled = true
    override fun getTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state route is checked first, and the arguments are used only when the saved
        // bundle yields null.
        pendingRoute = Route.cast(
            savedInstanceState?.getSerializable(Defines.EXTRA_ROUTE)
                ?: arguments?.getSerializable(Defines.EXTRA_ROUTE)
        )
        // The menu row is passed to the view model before any observer is attached, taken from the
        // saved state first and otherwise from the arguments.
        viewModel.setPassedData((savedInstanceState.getMenuSerializable() ?: arguments.getMenuSerializable()).getMenuRow())
        // With no saved bundle this is true. With a bundle that lacks the key, the default false
        // applies.
        isFirstLoad = savedInstanceState?.getBoolean(SAVED_FIRST_LOAD, false) ?: true
        attachedImage = savedInstanceState?.getSerializable(SAVED_ATTACH) as? Attachment
        // Reopens the zoom viewer if an image was being viewed when the state was saved.
        attachedImage?.let {
            showZoomImage(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(Defines.EXTRA_MENU, viewModel.menu)
        outState.putSerializable(Defines.EXTRA_ROUTE, pendingRoute)
        outState.putSerializable(SAVED_ATTACH, attachedImage)
        outState.putBoolean(SAVED_FIRST_LOAD, isFirstLoad)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableMenu(this)
        // The helper must exist before setupView, because setupView sets showView and that setter
        // drives the helper.
        loadingUiHelper = LoadingUiHelper(binding.viewLce)
        setupView()
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the helper makes the later delayed hide and observer calls no-ops through the
        // safe calls.
        loadingUiHelper = null
    }

    override fun onStart() {
        super.onStart()
        // The social count is refreshed on every start, for example after returning from the
        // comments screen.
        viewModel.updateSocialCount()
    }

    private fun setupView() {
        // Both the WebView and its scroll container wrap their content, so the page height follows
        // the loaded HTML.
        binding.webview.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.nestedScrollContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // On a recreated view whose flag was true, this shows the overlay again. On a fresh
        // fragment the field is already false and the setter returns early.
        showView = false
        delayer = null

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.attachmentsList.layoutManager = manager
        binding.attachmentsList.adapter = adapter

        initWebView()
    }

    private fun bindViewModel() {
        // Only true is acted on here. The overlay is hidden later by the page-finished path, not
        // by loading ending.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                loadingUiHelper?.showProgress(true)
                showView = false
            }
        }
        viewModel.content.observe(viewLifecycleOwner) {
            // Content is applied only once it is marked ready and the view model holds an item. A
            // pending route is opened first so it can reuse that item's id.
            if (!it.isReadyToDisplay) return@observe
            val item = viewModel.item ?: return@observe
            if (hasPending) {
                openPendingRoute()
            }
            setContent(it.htmlContent, item)
        }
        viewModel.socialCount.observe(viewLifecycleOwner) {
            setSocialReaction(it)
        }
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            DLog.e(TAG, javaClass.simpleName + ".onError()", it)
            loadingUiHelper?.showProgress(false)
            // These two error codes show the empty-item text, and any other code shows the generic
            // load-failed text.
            if (30 == it.code || -4008 == it.code) {
                loadingUiHelper?.setLoadingText(R.string.empty_single_item)
            }
            else {
                loadingUiHelper?.setLoadingText(R.string.load_failed_item_detail_html)
            }
            showView = false
            hostActivity.onError(it)
        }
    }

    private fun setContent(htmlContent: String, item: EventRow) {
        // The screen is tracked once, formatted as type:id:title, for example "EVENT:42:Launch".
        // The flag update runs only when the item is not both opened and read, passing the item's
        // existing favourite flag.
        if (isFirstLoad && viewModel.menu != null) {
            AnalyticsController.getInstance().trackScreen(String.format(
                Locale.US,
                "%s:%d:%s",
                viewModel.menu?.type,
                item.id.value,
                item.title
            ))
            isFirstLoad = false
            if(!(item.flagOpened && item.flagRead)){
                viewModel.updateFlags(item.flagFavourite)
            }
        }

        binding.detailsTitle.text = item.title
        binding.detailsTitle.setTypeface(null, Typeface.BOLD)

        binding.detailsAuthor.text = item.author
        binding.detailsAuthor.setTypeface(null, Typeface.BOLD)
        binding.detailsAuthor.isVisible = item.author.isNotEmpty()

        binding.detailsDate.text = DateTimeUtils.formattedFuzzyDate(item.modified, requireActivity())

        binding.bookmark.isSelected = item.flagFavourite
        // The click handler toggles from the button's current selected state, not from this item's
        // captured flag.
        binding.bookmark.setOnClickListener { changeFavourite(item) }
        binding.bookmark.contentDescription =
            if (item.flagFavourite) getString(R.string.build_text_remove_favourite, item.title)
            else getString(R.string.build_text_add_favourite, item.title)
        binding.commentBottom.contentDescription =
            getString(R.string.build_text_open_comments, item.title)
        binding.commentTop.contentDescription =
            getString(R.string.build_text_open_comments, item.title)

        setupComments(item)
        setSocialReaction(item.feedbackCount)

        // A mutable copy is passed because setupAttachments sorts the list in place.
        setupAttachments(item.attachments.toMutableList())
        setWebContent(htmlContent)
    }

    private fun setWebContent(htmlContent: String) {
        // The content string is treated as a URL. The same URL reloads the page, and a new one is
        // loaded fresh.
        if (binding.webview.url == htmlContent) {
            binding.webview.reload()
        }
        else {
            binding.webview.loadUrl(htmlContent)
        }
    }

    private fun setupComments(item: EventRow) {
        // commentTop is always hidden. commentBottom is hidden only when both reading and writing
        // feedback are disabled.
        if (!item.feedbackReadEnabled && !item.feedbackWriteEnabled) {
            binding.commentBottom.visibility = View.GONE
        }
        else {
            binding.commentBottom.setOnClickListener { openSocial() }
            binding.commentTop.setOnClickListener { openSocial() }
            binding.commentBottom.visibility = View.VISIBLE
        }
        binding.commentTop.visibility = View.GONE
    }

    private fun setupAttachments(list: MutableList<Attachment>) {
        // Attachments are sorted by file name before they are submitted, and the divider shows
        // only when the adapter has rows.
        Collections.sort(list, Attachment.FILENAME_COMPARATOR)
        adapter.submitList(list)
        binding.divider.isVisible = adapter.itemCount != 0
    }

    private val hasPending get() = pendingRoute != null

    private fun openPendingRoute() {
        // Asks the route for the part after "item" with this item's id, or -1 when no item is
        // loaded. A "social" part opens the comments screen.
        val routePart = pendingRoute?.getNextPart("item", viewModel.item?.id?.value ?: -1)
        if (routePart?.isType("social") == true) {
            openSocial()
        }
        // Cleared after openSocial has already copied the route into its intent, so the social
        // screen still receives it.
        pendingRoute = null
    }

    private fun setSocialReaction(reactions: Int) {
        // For 3 reactions, the top counter shows "3" and the bottom label uses the plural text for
        // 3. For 0, the counter is hidden and the plain label is used. The first letter of the
        // label is then title-cased.
        val formattedReactions = if (reactions > 0) reactions.toString() else ""
        var adjustedReactionText =
            if (reactions > 0) resources.getQuantityString(R.plurals.show_social, reactions, reactions)
            else getString(R.string.show_social)
        adjustedReactionText = if (adjustedReactionText.isNotEmpty())
            adjustedReactionText[0].let {
                if (Character.isLowerCase(it)) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            } + adjustedReactionText.substring(1) else adjustedReactionText
        binding.commentTopValue.text = formattedReactions
        binding.commentTopValue.isVisible = formattedReactions.isNotEmpty()
        binding.commentBottomValue.text = adjustedReactionText
    }

    private fun changeFavourite(item: EventRow) {
        // The new value flips the button's selected state and is sent to the view model. A
        // fragment result carrying the item id, the menu id and the new value is published for
        // listeners.
        val newValue = !binding.bookmark.isSelected
        binding.bookmark.isSelected = newValue
        viewModel.updateFlags(newValue)
        binding.bookmark.contentDescription =
            if (newValue) getString(R.string.build_text_remove_favourite, item.title)
            else getString(R.string.build_text_add_favourite, item.title)
        setFragmentResult(Defines.REQUEST_FAVOURITE_CHANGED, bundleOf(Defines.REQUEST_FAVOURITE_CHANGED_VALUE to ChangedFavourite(item.id, item.menuId, newValue)))
    }

    private fun openSocial() {
        val intent = Intent()
        intent.putExtra(Defines.EXTRA_TYPE, Defines.TYPE_SOCIAL)
        intent.putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DEFAULT)

        intent.putExtra(Defines.EXTRA_ITEM_ID, viewModel.item?.id?.value)
        // The write and vote permissions default to true when no item is loaded yet.
        intent.putExtra("extra_write", viewModel.item?.feedbackWriteEnabled ?: true)
        intent.putExtra("extra_vote", viewModel.item?.feedbackVoteEnabled ?: true)

        intent.putExtra(Defines.EXTRA_ROUTE, pendingRoute)
        startFragment(intent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The page needs JavaScript, file access and DOM storage. Remote debugging of WebView
        // contents is turned on for any build the stage check does not report as production.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.allowFileAccess = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = mWebViewClient
        binding.webview.webChromeClient = mWebChromeClient
        if (!LibraryApp.getGlobals().checkBuild(LibraryGlobals.Stage.PROD, false)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Search attachment based on its backend uri.
     * @param hashOrUri hash or backend uri to search.
     */
    private fun findAttachment(hashOrUri: String): Attachment? {
        // Strips the thumbnail or attachment scheme prefix to get the hash, and otherwise uses the
        // string as is. The result is null when no item is loaded or no attachment has that hash.
        val hash: String? = when {
            IncrowdScheme.THUMBNAIL.belongsTo(hashOrUri) -> IncrowdScheme.THUMBNAIL.crop(hashOrUri)
            IncrowdScheme.ATTACHMENT.belongsTo(hashOrUri) -> IncrowdScheme.ATTACHMENT.crop(hashOrUri)
            else -> hashOrUri
        }
        return viewModel.item?.attachments?.find { it.hash == hash }
    }

    internal fun onAttachmentClicked(att: Attachment) {
        // Images available offline open in the in-app zoom viewer and are remembered for
        // recreation. Every other attachment is handed to the injected attachment controller.
        if (att.isOfflineAvailable && att.mimeType == BinaryFile.MimeType.IMAGE) {
            attachedImage = att
            showZoomImage(att)
        }
        else {
            KoinJavaComponent.get<AttachmentController>(AttachmentController::class.java).run {
                openAttachment(requireActivity(), att)
            }
        }
    }

    private fun showZoomImage(att: Attachment) {
        // The viewer shows a single image URI loaded through Glide, centred inside the view.
        StfalconImageViewer.Builder(requireContext(), listOf(att.uri)) { view, url ->
            if (view != null) {
                view.loadGlide(url = url, centerInside = true)
            }
        }
            .withDismissListener { attachedImage = null }
            .show()
    }

    //WebView
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {}
    /**
     * Both overloads of shouldOverrideUrlLoading share openAttachment, so newer and older WebView
     * versions behave the same way.
     */
    private val mWebViewClient = object : WebViewClient() {
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            openAttachment(request.url.toString())

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            openAttachment(url)

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Only the main message page reveals the content. Other pages finishing, such as
            // frames, leave the overlay up.
            if (url.contains("singleMessage.html")) {
                showView = true
            }
        }

        // Returns true when the link is handled outside the WebView. A known attachment goes to
        // onAttachmentClicked, and anything else goes to an ACTION_VIEW intent. If starting that
        // intent throws, it returns false and the WebView loads the URL itself.
        private fun openAttachment(url: String): Boolean {
            DLog.i(TAG, javaClass.simpleName + "openAttachment()" + url)
            val correctAtt = findAttachment(url)
            return when (correctAtt != null) {
                true -> {
                    onAttachmentClicked(correctAtt)
                    true
                }
                false -> {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
                        true
                    } catch (e: Exception) {
                        DLog.w(TAG, javaClass.simpleName + ".shouldOverrideUrlLoading()", e)
                        false
                    }
                }
            }
        }

        // Requests that match an attachment the controller reports as available are answered from
        // the local file. Everything else, including a file that cannot be opened, falls back to
        // the default network behaviour.
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            val uri = request.url.toString()
            val attachment = findAttachment(uri)
            val controller: AttachmentController = KoinJavaComponent.get(AttachmentController::class.java)
            if (attachment == null || !controller.isAttachmentAvailable(attachment)) return super.shouldInterceptRequest(view,
                request)

            val file = controller.get(attachment)
            try {
                return WebResourceResponse("image/*", null, FileInputStream(file))
            } catch (e: FileNotFoundException) {
                DLog.w(TAG,
                    "ItemDetailFragment.shouldInterceptRequest() failed to load thumbnail",
                    e)
            }
            return super.shouldInterceptRequest(view, request)
        }

        // Network-level failures are logged with the code and description, then passed to the
        // default handling.
        @TargetApi(Build.VERSION_CODES.N_MR1)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            DLog.w(TAG,
                "onReceivedError() request:"
                        + request.url
                        + " error:"
                        + error.errorCode
                        + "-"
                        + error.description)
            super.onReceivedError(view, request, error)
        }

        // HTTP error responses are logged with their status and reason, then passed to the default
        // handling.
        @TargetApi(Build.VERSION_CODES.N)
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            DLog.w(TAG,
                "onReceivedHttpError() request:"
                        + request.url
                        + " error:"
                        + errorResponse.statusCode
                        + "-"
                        + errorResponse.reasonPhrase)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        // Pre-Marshmallow error callback, logged the same way as the newer overload.
        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            DLog.w(TAG,
                "onReceivedError(deprecated) code:"
                        + errorCode
                        + " description:"
                        + description
                        + " failingUrl:"
                        + failingUrl)
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_event_detail, menu)
        // The save icon is tinted with the app bar style after the menu is inflated.
        menu.tintIcon(R.id.action_event_save, R.style.AppBar)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returns false while no item is loaded, so the selection is left to other handlers.
        val item = viewModel.item ?: return false
        return when (menuItem.itemId) {
            R.id.action_event_save -> {
                // Opens the calendar insert screen prefilled with the event title and the start
                // time in milliseconds.
                val intent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, item.title)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, item.date.time)

                // The intent starts only if some app can handle it, yet the selection is still
                // reported as consumed.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
                true
            }
            else -> false
        }
    }

    /**
     * The tag is used for logging, and the two keys hold the zoomed attachment and the first-load
     * flag in the saved state.
     */
    companion object {
        private const val TAG = "EventDetailsFragment"
        private const val SAVED_ATTACH = "SAVED_ATTACHMENT"
        private const val SAVED_FIRST_LOAD = "SAVED_FIRST_LOAD"
    }
}
