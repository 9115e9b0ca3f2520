/*
 * Shows a menu's messages in a swipe-to-refresh list driven by MessageViewModel, which Koin builds
 * from the menu id and the layout extra. The same layout extra picks the adapter's holder type.
 * Scrolling asks for more, a swipe refreshes, and a tap opens the detail layout for the message.
 * Observers keep the adapter, empty view, refresh spinner and error text in step with the view
 * model.
 */
package com.fendevo.android.core.ui.fragment.item.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.databinding.FragmentRecyclerBinding
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.EndlessScrollListener
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The messages of a menu, pinned first: plain rows, or coloured bars for the "bar" layout. Pages
 * load while scrolling; a tap opens the message.
 */
class MessageListFragment : ContentFragment(R.layout.fragment_recycler) {

    private val binding by viewBinding(FragmentRecyclerBinding::bind)

    /**
     * Read from the arguments on every access. It throws IncrowdException code 32 when the menu
     * extra is missing.
     */
    private val menu: MenuRow
        get() = arguments.getMenuSerializable().getMenuRow() ?: throw IncrowdException(32, "Missing Defines.EXTRA_MENU")

    /**
     * The menu id and the layout extra are passed in that order, and the view model's constructor
     * must take them in that order.
     */
    private val viewModel: MessageViewModel by viewModel { parametersOf(menu.id, layoutExtra) }

    private val adapter by lazy {
        // Only LAYOUT_LIST_BAR picks the bar holder; any other layout value uses the plain holder.
        val type = if (layoutExtra == Defines.LAYOUT_LIST_BAR) MessageAdapter.HolderType.MessageBarHolder
        else MessageAdapter.HolderType.MessageHolder
        // The orientation is read once, when the adapter is first accessed.
        MessageAdapter(type, resources.configuration.orientation, ::onListItemClick, ::scrollToTop)
    }

    override val isToolbarHideEnabled = true

    override fun getTitle() = menu.displayTitle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(context)
        binding.list.layoutManager = manager
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(EndlessScrollListener(manager) { viewModel.loadMore() })
        binding.refresh.setOnRefreshListener { viewModel.refresh() }
        binding.emptyView.setText(R.string.messages_empty)

        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // The empty view shows only for an empty list, with messages_empty until an error
            // replaces the text.
            binding.emptyView.isVisible = items.isEmpty()
        }
        // The view model's more-available flag sets the adapter's showLoadingMore.
        viewModel.isMoreAvailable().observe(viewLifecycleOwner) { adapter.showLoadingMore = it }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refresh.isRefreshing = it }
        // The error is reported to the host activity, the empty text becomes the load-failed
        // message, and the view model is told through handledError.
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            hostActivity.onError(it)
            binding.emptyView.setText(R.string.error_load_failed)
            viewModel.handledError()
        }
    }

    private fun scrollToTop() {
        // Does nothing when no view exists, so a late call from the adapter cannot reach the
        // binding.
        if (view != null) (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    private fun onListItemClick(row: MessageRow) {
        // Opens the detail layout for this menu type, passing the menu, the message id and the
        // menu id.
        startFragment(Intent()
            .putExtra(Defines.EXTRA_TYPE, menu.type)
            .putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL)
            .putExtra(Defines.EXTRA_MENU, menu)
            .putExtra(Defines.EXTRA_ITEM_ID, row.id.value)
            .putExtra(Defines.EXTRA_MENU_ID, menu.id.value))
    }
}
