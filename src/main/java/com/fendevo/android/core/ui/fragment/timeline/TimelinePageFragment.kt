/*
 * Shows one page of timeline rows in a RecyclerView with pull-to-refresh and endless scrolling,
 * and fades to an empty view whenever the adapter holds no items. The IS_UNREAD argument is passed
 * to the view model, which feeds items, loading state, the more-available flag and errors through
 * LiveData observed on the view lifecycle. setupView runs before bindViewModel, so the adapter and
 * its data observer are in place before the first list arrives. Tapping a row marks it read and
 * starts a fragment built by IntentBuilder.
 */
package com.fendevo.android.core.ui.fragment.timeline

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.databinding.FragmentTimelinePageBinding
import com.fendevo.android.core.utils.EndlessScrollListener
import com.fendevo.android.core.utils.SimpleAdapterDataObserver
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TimelinePageFragment : ContentFragment(R.layout.fragment_timeline_page) {

    companion object {
        // Extra names for arguments
        const val IS_UNREAD = "is_unread"
    }

    private val binding by viewBinding(FragmentTimelinePageBinding::bind)

    /**
     * The flag is read when the view model is first created; with no arguments or no key it is
     * false.
     */
    private val viewModel by viewModel<TimelinePageViewModel> { parametersOf(arguments?.getBoolean(IS_UNREAD, false) ?: false) }
    private val adapter by lazy { createAdapter() }
    private val intentBuilder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<IntentBuilder>() }
    private var emptyText: String = ""
    private val animIn by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_in) }
    private val animOut by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_out) }
    private var showList = true
    private var emptyListObserver: SimpleAdapterDataObserver? = null

    /**
     * Keeps the empty view's label and the emptyText field in step.
     */
    private fun setEmptyText(value: String) {
        binding.emptyText.text = value
        emptyText = value
    }

    /**
     * Fades run only on a real change; the same value just cancels any running animation. Example:
     * going from true to false fades the list out and the empty view in, then sets the list GONE
     * and the empty view VISIBLE.
     */
    private fun setShowList(value: Boolean) {
        if (showList == value) {
            binding.list.clearAnimation()
            binding.emptyView.clearAnimation()
            return
        }
        val toLoad: Animation = if (value) animIn else animOut
        val toHide: Animation = if (value) animOut else animIn
        binding.list.startAnimation(toLoad)
        binding.emptyView.startAnimation(toHide)
        binding.list.visibility = if (value) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (value) View.GONE else View.VISIBLE
        showList = value
    }

    override val isToolbarHideEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindViewModel()
    }

    /**
     * The adapter is created lazily on the fragment, so it outlives each view; the observer
     * registered in setupView must be removed here, or every recreated view adds another one that
     * still drives the old binding. The old list lets go of the adapter too, or the adapter keeps
     * the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        emptyListObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        emptyListObserver = null
        view?.findViewById<RecyclerView>(R.id.list)?.adapter = null
    }

    override fun getTitle(): String = getString(R.string.text_timeline_title)
    private fun createAdapter() = TimelineAdapter(
        entryClickListener = { openItem(it) },
        onScrollToTop = { scrollToTop() }
    )

    private fun setupView() {
        binding.refresh.setOnRefreshListener { onRefresh() }

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // Each notification recomputes visibility from itemCount, so submitting an empty list
        // switches to the empty view and any later rows switch back.
        val observer = SimpleAdapterDataObserver { setShowList(adapter.itemCount > 0) }
        adapter.registerAdapterDataObserver(observer)
        emptyListObserver = observer
        // Reaching the end of the list asks the view model for more through onLoadMore.
        binding.list.addOnScrollListener(EndlessScrollListener(layoutManager) { onLoadMore() })
        setEmptyText(getString(R.string.text_unread_empy_hint))
    }

    private fun bindViewModel() {
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // The hint is restored here because an earlier error may have replaced it with the
            // error text.
            if (it.isEmpty()) {
                setEmptyText(getString(R.string.text_unread_empy_hint))
            }
        }
        viewModel.isMoreAvailable.observe(viewLifecycleOwner) {
            // Tells the adapter whether to show its loading-more state, following the view model's
            // flag.
            adapter.showLoadingMore = it
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = it
        }
        // Reports the error to the host, shows the error text, clears the list so the empty view
        // appears, then tells the view model the error was handled.
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            hostActivity.onError(it)
            setEmptyText(getString(R.string.unread_menu_error))
            adapter.submitList(listOf())
            viewModel.handledError()
        }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    internal fun onLoadMore() {
        viewModel.loadMore()
    }

    internal fun scrollToTop() {
        // The adapter can call this at any time, and binding is only usable while the fragment is
        // added.
        if (!isAdded) {
            return
        }
        // A failed scroll is logged and ignored instead of crashing.
        try {
            (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            DLog.w("UnreadFragment", "Catched $e")
        }
    }

    internal fun openItem(entity: TimelineRow) {
        DLog.d("DEV", "openItem $entity")
        // The row is marked read by its id before its own screen is opened.
        viewModel.markAsRead(entity.id)
        startFragment(
            intentBuilder.openUnreadEntity(isa = entity.isa, entryId = entity.id, menuId = entity.menuId, actionEntryPoint = null)
        )
    }
}
