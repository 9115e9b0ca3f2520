/*
 * Shows the locations of the menu in the arguments as a list with pull-to-refresh, paging on
 * scroll, an empty or error text and a search action. The view model supplies the items, the
 * loading state and errors, and each items update goes to the adapter. An adapter observer
 * switches between the list and the empty view by item count. A route from the saved state or
 * arguments is kept in pendingRoute and checked once, when items first arrive, for a location part
 * that follows this menu; then it is cleared.
 */
package com.fendevo.android.core.ui.fragment.extras.location

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.AnalyticsController
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.databinding.FragmentRecyclerBinding
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.model.Route
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.utils.EndlessScrollListener
import com.fendevo.android.core.utils.SimpleAdapterDataObserver
import com.fendevo.android.core.utils.enableMenu
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LocationListFragment :
    ContentFragment(R.layout.fragment_recycler),
    MenuProvider {

    companion object {
        private const val ROUTE_TYPE = "location"
    }

    private val binding by viewBinding(FragmentRecyclerBinding::bind)
    /**
     * The view model is built on first access with parametersOf(menu), so the arguments must
     * already hold the menu by then.
     */
    private val viewModel: LocationViewModel by viewModel{ parametersOf(menu) }
    private val intentBuilder: IntentBuilder by inject()

    /**
     * The setter writes into the binding, so it is only set while the view exists: in setupView,
     * in the observers and in onRefresh.
     */
    private var emptyText = ""
        set(value) {
            binding.emptyView.text = value
            field = value
        }

    /**
     * Reads and parses the arguments again on each access and throws IncrowdException 32 when the
     * menu is missing, so every use needs that argument.
     */
    val menu: MenuRow
        get() = arguments.getMenuSerializable().getMenuRow() ?: throw IncrowdException(32, "Missing Defines.EXTRA_MENU")

    private val hasPending get() = pendingRoute != null

    private val adapter by lazy {
        LocationAdapter(
            ::onListItemClick,
            ::scrollToTop
        )
    }

    private val animIn: Animation by lazy {
        AnimationUtils.loadAnimation(
            activity,
            android.R.anim.fade_in
        )
    }
    private val animOut: Animation by lazy {
        AnimationUtils.loadAnimation(
            activity,
            android.R.anim.fade_out
        )
    }

    /**
     * The value starts as true. With an unchanged value, running animations are cleared.
     * Otherwise, true fades the list in and the empty view out, and false does the reverse, before
     * visibility is swapped. For example, the first update to an empty adapter sets false, so the
     * empty view fades in.
     */
    private var showList = true
        set(value) {
            when {
                field == value -> {
                    binding.list.clearAnimation()
                    binding.emptyView.clearAnimation()
                }
                else -> {
                    val outAnim = if (value) {
                        animOut
                    } else {
                        animIn
                    }
                    val inAnim = if (value) {
                        animIn
                    } else {
                        animOut
                    }
                    binding.list.startAnimation(inAnim)
                    binding.emptyView.startAnimation(outAnim)
                    binding.list.visibility = if (value) View.VISIBLE else View.GONE
                    binding.emptyView.visibility = if (value) View.GONE else View.VISIBLE
                    field = value
                }
            }
        }

    override val isToolbarHideEnabled = true

    private var emptyListObserver: SimpleAdapterDataObserver? = null

    // Route to open after loading the overview, cleared once handled
    var pendingRoute: Route? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state is read first and the arguments otherwise; cast gives null for anything
        // that is not a Route.
        pendingRoute =
            Route.cast(savedInstanceState?.getSerializable(Defines.EXTRA_ROUTE)
                ?: arguments?.getSerializable(Defines.EXTRA_ROUTE))

        // Only on the first creation, so recreating the fragment does not track the screen again.
        if (savedInstanceState == null) {
            AnalyticsController.getInstance().trackScreen("menu:${menu.stringId}")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(Defines.EXTRA_ROUTE, pendingRoute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableMenu(this)
        setupView()
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, and the observer's callback reaches into the
        // binding, so it is detached together with the view.
        emptyListObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        emptyListObserver = null
    }

    private fun setupView() {
        binding.refresh.setOnRefreshListener {
            onRefresh()
        }
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = manager
        binding.list.adapter = adapter
        // Scrolling near the end calls loadMore, which ignores calls while a page is still
        // loading.
        binding.list.addOnScrollListener(EndlessScrollListener(manager, onLoadMore = viewModel::loadMore))

        // This runs on adapter data changes; an item count of 0 shows the empty view.
        emptyListObserver = SimpleAdapterDataObserver {
            showList = adapter.itemCount > 0
        }.also {
            adapter.registerAdapterDataObserver(it)
        }
        emptyText = getString(R.string.locations_empty)
    }

    private fun bindViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
            // The route is handled on the first emission, even an empty one, and then cleared, so
            // later emissions do not open it again.
            if (hasPending) {
                openPendingRoute()
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = it
        }
        // The error goes to the host, the failure text replaces the empty text, and the list is
        // cleared so that the empty view shows it; the view model is then told the error is
        // handled.
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            // Show global error handling
            hostActivity.onError(it)
            // Show error message in view
            emptyText = getString(R.string.error_load_failed)

            adapter.submitList(emptyList())
            viewModel.handledError()
        }
    }

    override fun getTitle(): String {
        return menu.displayTitle
    }

    private fun onRefresh() {
        viewModel.refresh()
        // Puts back the normal empty text in place of a failure message from an earlier error.
        emptyText = getString(R.string.locations_empty)
    }

    internal fun scrollToTop() {
        // The adapter calls this back and may do so while the fragment is detached; scroll
        // failures are only logged.
        if (!isAdded) {
            return
        }
        try {
            (binding.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        } catch (e: Exception) {
            DLog.w("UnreadFragment", "Catched $e")
        }
    }

    internal fun onListItemClick(entity: LocationRow) {
        startFragment(Intent().apply {
            putExtra(Defines.EXTRA_TYPE, menu.type)
            putExtra(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DETAIL)
            putExtra(Defines.EXTRA_MENU, menu)
            putExtra(Defines.EXTRA_ITEM_ID, entity.id.value)
            putExtra(Defines.EXTRA_MENU_ID, menu.id.value)
            // Forwards whatever route is still pending; after the first items arrive this is null.
            putExtra(Defines.EXTRA_ROUTE, pendingRoute)
        })
    }

    /**
     * For example, with the route "menu/12/location/34" and menu id 12, the next part is
     * location/34, so search result 34 opens. With "menu/12/item/34" nothing opens. The route is
     * cleared in both cases.
     */
    private fun openPendingRoute() {
        // Only a part following a "menu" part with this menu's id, and of type "location", opens a
        // search result.
        pendingRoute?.getNextPart("menu", menu.id.value)?.let { routePart ->
            if (routePart.isType(ROUTE_TYPE)) {
                openRouteInSearch(routePart)
            }
        }
        pendingRoute = null
    }

    /**
     * Runs before openPendingRoute clears the route, so the full route goes along with the result.
     */
    private fun openRouteInSearch(routePart: Route.Part) {
        startFragment(
            intentBuilder.openSearchResult(
                menu.type,
                Id(routePart.id),
                menu.id,
                pendingRoute
            )
        )
    }

    private fun openSearch() {
        startFragment(intentBuilder.openSearchInMenu(menu))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu)
    }

    /**
     * Only the search action is handled here; returning false leaves other items to other
     * handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_search -> {
                openSearch()
                true
            }
            else -> false
        }
    }
}
