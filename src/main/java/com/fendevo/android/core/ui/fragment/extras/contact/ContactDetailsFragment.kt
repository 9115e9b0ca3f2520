/*
 * Shows a contact's details: a header with the contact's name and a photo (or an initials
 * placeholder) above a list of extra rows. The menu row, taken from saved state or arguments, goes
 * to a Koin view model keyed by menu id and item id. The fragment then observes the view model's
 * loading, content and error streams to fade the list and fill the header and adapter. Tapping a
 * photo opens a fullscreen viewer, and its URI is saved so onCreate can reopen it after
 * recreation.
 */
package com.fendevo.android.core.ui.fragment.extras.contact

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentExtrasDetailBinding
import com.fendevo.android.core.ui.fragment.extras.ExtraRow
import com.fendevo.android.core.ui.fragment.extras.ExtrasAdapter
import com.fendevo.android.core.utils.generateInitialsDrawable
import com.fendevo.android.core.utils.getInPx
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.loadGlide
import com.fendevo.android.core.utils.viewBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactDetailsFragment : ContentFragment(R.layout.fragment_extras_detail) {

    private val binding: FragmentExtrasDetailBinding by viewBinding(FragmentExtrasDetailBinding::bind)
    private val viewModel: ContactDetailsViewModel by viewModel { parametersOf(arguments.getMenuId(), arguments.getItemId()) }
    private val adapter: ExtrasAdapter by lazy { ExtrasAdapter(::onItemClick) }

    private var showView = false
    /**
     * Returns early when the state is unchanged, so repeated emissions do not restart the fade.
     * Because showView starts false, the first content emission fades the list up to full opacity.
     */
    private fun setShowView(value: Boolean) {
        if (showView == value) return
        binding.extrasDetailList.animate().alpha(if (value) 1f else 0f).start()
        showView = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is read before arguments, so after recreation the restored row takes
        // precedence.
        val row = (savedInstanceState.getMenuSerializable()
                ?: arguments.getMenuSerializable()).getMenuRow()
        viewModel.setPassedData(row)
        // A saved URI exists only while the viewer was showing, because dismissing it clears
        // openedFullscreenUri.
        if (savedInstanceState != null) {
            savedInstanceState.getString(SAVED_URI)?.let {
                showZoomImage(it)
            }
        }
    }

    override val isToolbarHideEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVED_URI, openedFullscreenUri)
    }

    private fun setupView() {
        binding.extrasDetailList.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Only a true value hides the list. False or null leaves visibility to the content and
            // error observers.
            if (it == true) setShowView(false)
        }
        viewModel.content.observe(viewLifecycleOwner) { content ->
            setContent(content.contact, content.definitions)
            setShowView(true)
        }
        // Errors hide the list and are both logged and passed to the host activity.
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            DLog.e(TAG, this::class.java.simpleName + ".onError()", it)
            setShowView(false)
            hostActivity.onError(it)
        }
    }

    override fun getTitle(): String {
        // Falls back to an empty title while the view model has no menu.
        return viewModel.menu?.displayTitle ?: ""
    }

    internal fun onItemClick(entity: ExtraRow) {
    }


    private fun setContent(
            contact: ContactRow,
            definitions: List<ExtraRow>
    ) {
        setFragmentTitle(getTitle())

        binding.contactDetailHeader.visibility = View.VISIBLE
        // An empty alias falls back to the username.
        val name = if (contact.alias.isEmpty()) contact.username else contact.alias
        binding.contactDetailsAlias.text = name

        binding.contactDetailsPhoto.let { view ->
            // First letters of the first two words, falling back to the first two characters
            val initials = name.split(" ")
                    .filter { it.isNotBlank() }
                    .let {
                        ((it.runCatching { this[0].first() }.getOrNull() ?: name.getOrNull(0))?.toString() ?: "") +
                                ((it.runCatching { this[1].first() }.getOrNull() ?: name.getOrNull(1))?.toString() ?: "")
                    }
                    .uppercase()

            // For "ana maria" the initials are "AM". For the single word "bob", taking the second
            // word fails and falls back to name[1], giving "BO". An empty name yields an empty
            // string.
            val placeholderDrawable = view.generateInitialsDrawable(
                    initials,
                    100.getInPx(),
                    ContextCompat.getColor(requireContext(), R.color.Color_Profile_Avatar),
                    ContextCompat.getColor(requireContext(), R.color.Color_Profile_Hint)
            )
            // The same drawable is used as placeholder and error image, so a missing or failing
            // thumbnail keeps the initials visible.
            binding.contactDetailsPhoto.loadGlide(
                    contact.thumbnailHash,
                    placeholder = placeholderDrawable,
                    error = placeholderDrawable,
                    fitCenter = true
            )
        }

        binding.contactDetailsPhoto.setOnClickListener {
            // Contacts without a thumbnail hash ignore taps.
            if (contact.thumbnailHash.isNotEmpty()) showZoomImage(contact.thumbnailHash)
        }


        adapter.submitList(definitions)
    }


    /**
     * Non-null only while the fullscreen viewer is open, and written into saved state.
     */
    private var openedFullscreenUri: String? = null

    private fun showZoomImage(imageUri: String) {
        openedFullscreenUri = imageUri

        StfalconImageViewer.Builder<String>(requireContext(), listOf(imageUri)) { view: ImageView?, uri: String ->
            view?.loadGlide(uri, fitCenter = true)
        }
                .withDismissListener {
                    // Clearing the URI here keeps a closed viewer from being restored.
                    openedFullscreenUri = null
                }
                .show()
    }

    companion object {
        private const val TAG = "ContactDetailsFragment"
        private const val SAVED_URI = "SAVED_URI"
    }
}
