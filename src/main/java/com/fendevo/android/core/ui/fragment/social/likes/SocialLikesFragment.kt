/*
 * Lists the likers of one post or reply in a recycler. The social id from the arguments builds
 * SocialLikesViewModel through Koin; its items feed the adapter and its loading state drives the
 * refresh indicator. Pull-to-refresh is switched off, so the list is loaded once per view model.
 */
package com.fendevo.android.core.ui.fragment.social.likes

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentRecyclerBinding
import com.fendevo.android.core.utils.getSocialId
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The users who liked a social post or reply (IntentBuilder.openSocialLikers).
 */
class SocialLikesFragment : ContentFragment(R.layout.fragment_recycler) {

    private val binding by viewBinding(FragmentRecyclerBinding::bind)
    private val viewModel by viewModel<SocialLikesViewModel> { parametersOf(arguments.getSocialId()) }
    private val adapter = SocialLikesAdapter()

    override fun getTitle(): String = getString(R.string.text_liked_by)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // The indicator only mirrors the view model's single load and can't be pulled.
        binding.refresh.isEnabled = false
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refresh.isRefreshing = it }
        // Each error goes to the host activity and is then acknowledged through handledError.
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            hostActivity.onError(it)
            viewModel.handledError()
        }
    }
}
