/*
 * Shows a paged, pull-to-refresh list of links for the menu row passed in the fragment arguments.
 * A LinkViewModel keyed by that menu's id supplies items, a more-available flag, a loading flag
 * and errors as LiveData, and this fragment feeds them to a LinkAdapter whose click, favourite and
 * scroll callbacks lead back here. An adapter data observer switches between the list and an
 * empty-text view with fade animations. A pending route from saved state or arguments is acted on
 * at the first item delivery and then cleared.
 */
package com.fendevo.android.core.ui.fragment.link

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.AnalyticsController
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.databinding.FragmentRecyclerBinding
import com.fendevo.android.core.model.Route
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.EndlessScrollListener
import com.fendevo.android.core.utils.SimpleAdapterDataObserver
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LinkListFragment : ContentFragment(R.layout.fragment_recycler) {

    /**
     * Restored in onCreate, written out in onSaveInstanceState and set to null once
     * openPendingRoute has run, so it is acted on at most once per creation.
     */
    var pendingRoute: Route? = null

    private val binding by viewBinding(FragmentRecyclerBinding::bind)

    private val viewModel: LinkViewModel by viewModel {
        // The menu getter runs when the view model is first accessed, so the arguments must
        // already hold the menu at that point.
        parametersOf(menu.id)
    }

    private val intentBuilder: IntentBuilder by inject()

    /**
     * The setter writes straight into the binding, so it may only be assigned while the view
     * exists.
     */
    private var emptyText: String = ""
        set(value) {
            binding.emptyView.text = value
            field = value
        }

    /**
     * Re-reads the arguments on every access and throws IncrowdException when no menu row can be
     * obtained.
     */
    val menu: MenuRow
        get() = arguments.getMenuSerializable().getMenuRow()
                ?: throw IncrowdException(32, "Missing Defines.EXTRA_MENU")

    private val hasPending: Boolean
        get() = pendingRoute != null

    private val adapter: LinkAdapter by lazy {
        LinkAdapter(
                this::onListItemClick,
                this::onLinkFavClick,
                this::scrollToTop
        )
    }
    private var emptyListObserver: SimpleAdapterDataObserver? = null

    /*
    Animation
     */
    private val animIn: Animation by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_in) }
    private val animOut: Animation by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_out) }
    /**
     * Starts as true, so the first update with an empty adapter is the one that shows the empty
     * view. For example, setting true from false fades the list in and the empty view out, then
     * makes the list VISIBLE and the empty view GONE. Setting the current value only clears
     * running animations.
     */
    private var showList = true
        set(value) {
            if (field == value) {
                binding.list.clearAnimation()
                binding.emptyView.clearAnimation()
                return
            }

            val animIn = if (value) this.animIn else this.animOut
            val animOut = if (value) this.animOut else this.animIn

            binding.list.startAnimation(animIn)
            binding.emptyView.startAnimation(animOut)

            binding.list.visibility = if (value) View.VISIBLE else View.GONE
            binding.emptyView.visibility = if (value) View.GONE else View.VISIBLE

            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is checked first and the arguments are only the fallback.
        pendingRoute = Route.cast(savedInstanceState?.getSerializable(Defines.EXTRA_ROUTE)
        ?: arguments?.getSerializable(Defines.EXTRA_ROUTE))

        // Screen tracking runs only on a fresh creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            AnalyticsController.getInstance().trackScreen(String.format("menu:%s", menu.stringId))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(Defines.EXTRA_ROUTE, pendingRoute)
    }

    /*
    Lifecycle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A local copy lets the nullable field be smart-cast. Unregistering keeps the adapter from
        // calling showList, which touches the binding, after the view is gone.
        val emptyListObserver = this.emptyListObserver
        if (emptyListObserver != null) {
            adapter.unregisterAdapterDataObserver(emptyListObserver)
        }
        this.emptyListObserver = null
    }

    /*
    Setup
     */
    private fun setupView() {
        binding.refresh.setOnRefreshListener(this::onRefresh)

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = manager
        binding.list.adapter = adapter

        // Runs on adapter data changes. An item count of 0 shows the empty view, and anything
        // above 0 shows the list.
        emptyListObserver = SimpleAdapterDataObserver {
            showList = adapter.itemCount > 0
        }
        adapter.registerAdapterDataObserver(emptyListObserver!!)

        // The endless scroll listener calls onLoadMore as the list nears its end.
        binding.list.addOnScrollListener(EndlessScrollListener(manager, onLoadMore = this::onLoadMore))
        emptyText = getString(R.string.links_empty)
    }

    private fun bindViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // The route is handled only after items have arrived, so the next screen opens over a
            // loaded list.
            if (hasPending) openPendingRoute()
        }
        viewModel.isMoreAvailable.observe(viewLifecycleOwner) { canLoadMore ->
            adapter.showLoadingMore = canLoadMore
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.refresh.isRefreshing = isLoading
        }
        // Clearing the list makes the data observer show the empty view, which now holds the error
        // text. handledError is then reported to the view model.
        viewModel.incrowdError.observe(viewLifecycleOwner) { error ->
            hostActivity.onError(error)

            emptyText = getString(R.string.error_load_failed)
            adapter.submitList(emptyList())

            viewModel.handledError()
        }
    }

    /*
    Callbacks / actions
     */
    fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun onRefresh() {
        viewModel.refresh()
        // Puts back the normal empty text in case an earlier error replaced it.
        emptyText = getString(R.string.links_empty)
    }


    fun scrollToTop() {
        // Adapter callbacks can come in while the fragment is detached, and the binding is not
        // usable then.
        if (!isAdded) return
        try {
            (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            DLog.w("UnreadFragment", "Catched $e")
        }
    }

    fun onListItemClick(entity: LinkRow) {
        startFragment(Intent().apply {
            putExtra(Defines.EXTRA_TYPE, menu.type)
            putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL)
            putExtra(Defines.EXTRA_MENU, menu)
            putExtra(Defines.EXTRA_ITEM_ID, entity.id.value)
            putExtra(Defines.EXTRA_MENU_ID, menu.id.value)
            putExtra(Defines.EXTRA_ROUTE, pendingRoute)
        })
    }

    fun onLinkFavClick(entity: LinkRow) {
        // Sends the opposite of the row's current favourite flag.
        viewModel.updateFlags(entity.id, !entity.flagFavourite)
    }

    private fun openPendingRoute() {
        // The route part that follows this menu's id is looked up. Only an "item" part opens
        // anything, yet the route is cleared in every case.
        pendingRoute?.getNextPart("menu", menu.id.value)?.also { nextPart ->
            if (nextPart.isType("item")) openRouteInSearch(nextPart)
        }
        pendingRoute = null
    }

    /**
     * pendingRoute is still set here, because openPendingRoute clears it only after this call
     * returns.
     */
    private fun openRouteInSearch(nextPart: Route.Part) {
        startFragment(intentBuilder.openSearchResult(
                menu.type,
                Id(nextPart.id),
                menu.id,
                pendingRoute
        ))
    }

    override fun getTitle(): String =
        menu.displayTitle

    override val isToolbarHideEnabled: Boolean = true
}
