/*
 * Shows one location in the shared extras detail layout: a header with the name and a list of
 * extra rows. The view model is built from the menu and item ids in the arguments. The menu row is
 * handed to it in onCreate so the title can be read later. Loading hides the list, new content
 * fills it and fades it in, and errors hide it and pass on to the host activity.
 */
package com.fendevo.android.core.ui.fragment.extras.location

import android.os.Bundle
import android.view.View
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentExtrasDetailBinding
import com.fendevo.android.core.ui.fragment.extras.ExtrasAdapter
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A location: its name above its extras (address, map position, ...) in the order of the location
 * definitions.
 */
class LocationDetailsFragment : ContentFragment(R.layout.fragment_extras_detail) {

    private val binding: FragmentExtrasDetailBinding by viewBinding(FragmentExtrasDetailBinding::bind)
    /**
     * The menu id and item id from the arguments are passed as parameters, in that order.
     */
    private val viewModel: LocationDetailsViewModel by viewModel { parametersOf(arguments.getMenuId(), arguments.getItemId()) }
    private val adapter: ExtrasAdapter by lazy { ExtrasAdapter {} }

    /**
     * Starts false, so the first content fades the list in; the guard below keeps the same fade
     * from restarting.
     */
    private var showView = false
    private fun setShowView(value: Boolean) {
        if (showView == value) return
        binding.extrasDetailList.animate().alpha(if (value) 1f else 0f).start()
        showView = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value from saved state is preferred over the arguments; the result may be null, which
        // leaves the title empty.
        viewModel.setPassedData((savedInstanceState.getMenuSerializable() ?: arguments.getMenuSerializable()).getMenuRow())
    }

    override val isToolbarHideEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.extrasDetailList.adapter = adapter
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) setShowView(false)
        }
        // The title is set here, after onCreate has passed the menu. The layout's photo is hidden
        // because a location has none, and the name goes into the alias field.
        viewModel.content.observe(viewLifecycleOwner) { content ->
            setFragmentTitle(getTitle())
            binding.contactDetailHeader.visibility = View.VISIBLE
            binding.contactDetailsPhoto.visibility = View.GONE
            binding.contactDetailsAlias.text = content.location.displayName
            adapter.submitList(content.definitions)
            setShowView(true)
        }
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            DLog.e(TAG, this::class.java.simpleName + ".onError()", it)
            setShowView(false)
            hostActivity.onError(it)
        }
    }

    override fun getTitle(): String = viewModel.menu?.displayTitle ?: ""

    companion object {
        private const val TAG = "LocationDetailsFragment"
    }
}
