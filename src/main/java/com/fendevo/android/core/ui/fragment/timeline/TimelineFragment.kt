/*
 * Hosts two timeline pages in a ViewPager2, all entries at position 0 and unread ones only at
 * position 1. Two tab views switch pages and mirror whichever page is selected. The unread dot
 * follows TimelineViewModel.isUnreadPresent, and the toolbar menu, registered through enableMenu,
 * offers a mark-all-read action.
 */
package com.fendevo.android.core.ui.fragment.timeline

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentTimelineBinding
import com.fendevo.android.core.utils.enableMenu
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The timeline: a pager with all entries and the unread ones, a dot on the unread tab while
 * entries are unread, and a toolbar action that marks all entries read.
 */
class TimelineFragment : ContentFragment(R.layout.fragment_timeline), MenuProvider {

    private val binding by viewBinding(FragmentTimelineBinding::bind)
    private val viewModel: TimelineViewModel by viewModel()

    override fun getTitle(): String = getString(R.string.text_timeline_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter uses the child fragment manager and the view lifecycle, so the pages belong
        // to this fragment's view and a recreated view builds a fresh adapter.
        binding.pagerTimeline.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                TimelinePageFragment().apply { arguments = bundleOf(TimelinePageFragment.IS_UNREAD to (position == 1)) }
        }
        binding.pagerTimeline.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The pager drives the tab selection state, so both swipes and tab taps update it.
            override fun onPageSelected(position: Int) {
                binding.fullList.isSelected = position == 0
                binding.unreadOnly.isSelected = position == 1
            }
        })
        binding.fullList.setOnClickListener { binding.pagerTimeline.currentItem = 0 }
        binding.unreadOnly.setOnClickListener { binding.pagerTimeline.currentItem = 1 }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.isUnreadPresent().observe(viewLifecycleOwner) { binding.unreadIndicator.isVisible = it }
        enableMenu(this)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_timeline, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false for other items leaves them to other menu providers.
        if (menuItem.itemId != R.id.action_mark_all_read) return false
        viewModel.markAllAsRead()
        return true
    }
}
