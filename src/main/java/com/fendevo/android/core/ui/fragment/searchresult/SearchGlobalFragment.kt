/*
 * Runs a search screen: a text field sits above a pull-to-refresh list of results. Pressing the
 * keyboard's search action, pulling to refresh or tapping the clear button stores the field's text
 * in lastQuery and asks the view model to refresh. Scrolling to the end asks it to load more for
 * that same lastQuery. The view model's LiveData feeds the adapter rows, the loading-more flag,
 * the refresh spinner and errors. An adapter data observer fades between the list and the empty
 * view, and favourite changes reported by other screens come back through a fragment result.
 */
package com.fendevo.android.core.ui.fragment.searchresult

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IntentBuilder
import com.fendevo.android.core.databinding.FragmentGlobalSearchBinding
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.utility.ChangedFavourite
import com.fendevo.android.core.utils.EndlessScrollListener
import com.fendevo.android.core.utils.HideViewScrollListener
import com.fendevo.android.core.utils.SimpleAdapterDataObserver
import com.fendevo.android.core.utils.hideKeyboard
import com.fendevo.android.core.utils.showKeyboard
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchGlobalFragment : ContentFragment(R.layout.fragment_global_search), View.OnFocusChangeListener, TextView.OnEditorActionListener {

    private val binding by viewBinding(FragmentGlobalSearchBinding::bind)

    /**
     * Menu ids come from the arguments through MenuId.parse, or an empty list if there are none.
     * The search models fall back to the five default types only when that argument is missing; an
     * empty list that is passed in stays empty.
     */
    private val viewModel: SearchViewModel by viewModel {
        val menuIds = arguments?.getIntegerArrayList(Defines.EXTRA_MENU_IDS)?.map { MenuId.parse(it) } ?: emptyList()
        val searchModels = arguments?.getStringArrayList(Defines.EXTRA_SEARCH_MODELS)?.toList() ?: listOf("message", "event", "contact", "location", "link")
        parametersOf(menuIds, searchModels)
    }

    /**
     * Created once for each fragment instance, so it is reused when the view is recreated;
     * onDestroyView detaches it from the old list.
     */
    private val adapter: SearchAdapter by lazy { createAdapter() }

    private val intentBuilder: IntentBuilder by inject()

    /**
     * The last query actually sent to the view model. It lives on the fragment, not the view, so
     * setupView can put it back into the field after the view is recreated.
     */
    private var lastQuery: String = ""
    private var emptyText: String = ""

    private val animIn: Animation by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_in) }
    private val animOut: Animation by lazy { AnimationUtils.loadAnimation(activity, android.R.anim.fade_out) }

    /**
     * Starts true to match the layout, where the list is assumed visible first; setShowList
     * compares against it to decide whether to animate.
     */
    private var showList = true

    override val isToolbarHideEnabled = true

    private var emptyListObserver: SimpleAdapterDataObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pans the window to keep the focused field visible instead of resizing the layout when
        // the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupView()
        setMargins()
        styleView()

        bindViewModel()

        setFragmentResultListener(Defines.REQUEST_FAVOURITE_CHANGED) { _, bundle ->
            val favourite = bundle.getSerializable(Defines.REQUEST_FAVOURITE_CHANGED_VALUE) as? ChangedFavourite
            bundle.remove(Defines.REQUEST_FAVOURITE_CHANGED_VALUE)
            favourite?.let { viewModel.updateLocalFavourites(it) }
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter outlives the view, and setupView registers a new observer on every view
        // creation, so the old one must go here or observers would pile up; the old list lets go
        // of the adapter too, or the adapter keeps the destroyed views.
        emptyListObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        emptyListObserver = null
        view?.findViewById<RecyclerView>(R.id.list)?.adapter = null

    }

    private fun getCurrentQuery(): String {
        return binding.searchView.text?.toString() ?: ""
    }

    private fun setEmptyText(value: String) {
        binding.contentList.emptyView.setText(value)
        emptyText = value
    }

    /**
     * If the state is unchanged, only running animations are cleared. Otherwise the two views
     * cross-fade and their visibility flips. For example, with the list shown, an empty submitted
     * list gives itemCount 0, so this is called with false: the list fades out and becomes GONE,
     * and the empty view fades in.
     */
    private fun setShowList(value: Boolean) {
        if (showList == value) {
            binding.contentList.list.clearAnimation()
            binding.contentList.emptyView.clearAnimation()
            return
        }

        (if (value) {
            binding.contentList.list.startAnimation(animIn)
            binding.contentList.emptyView.startAnimation(animOut)
        }
        else
        {
            binding.contentList.list.startAnimation(animOut)
            binding.contentList.emptyView.startAnimation(animIn)
        })
        binding.contentList.list.visibility = if (value) View.VISIBLE else View.GONE
        binding.contentList.emptyView.visibility = if (value) View.GONE else View.VISIBLE

        showList = value
    }

    private fun createAdapter() = SearchAdapter(
            { openSearchItem(it) },
            { onFavouriteClick(it) },
            { scrollToTop() })

    private fun setupView() {
        binding.run {
            contentList.refresh.setOnRefreshListener { onRefresh() }

            val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            contentList.list.layoutManager = manager
            contentList.list.adapter = adapter
            // Runs on every adapter data change, so the list-or-empty choice always follows the
            // current item count.
            val observer: SimpleAdapterDataObserver = SimpleAdapterDataObserver { setShowList(adapter.itemCount > 0) }
            adapter.registerAdapterDataObserver(observer)
            emptyListObserver = observer
            contentList.list.addOnScrollListener(EndlessScrollListener(manager) { onLoadMore() })

            searchView.setOnEditorActionListener(this@SearchGlobalFragment)
            searchView.onFocusChangeListener = this@SearchGlobalFragment

            // On the first creation there is no query yet, so the keyboard opens to start typing.
            // After recreation, the text is put back without a new request; rows come back because
            // the LiveData observers in bindViewModel get the latest value again.
            if (lastQuery.isEmpty()) {
                searchView.showKeyboard()
            }
            else {
                searchView.setText(lastQuery)
            }
            // Clearing the field also refreshes, so lastQuery becomes empty and later load-more
            // calls use the empty query.
            searchCloseBtn.setOnClickListener {
                searchView.setText("")
                searchView.hideKeyboard()
                onRefresh()
            }

            setEmptyText(getString(R.string.search_no_results))
        }
    }

    private fun setMargins() {
        // The list's top margin equals the search bar height plus a large spacing, so rows start
        // below the search container. HideViewScrollListener gets the same offset to slide the
        // container while scrolling.
        val margin = resources.getDimension(R.dimen.Size_Large).toInt()
        val height = resources.getDimension(R.dimen.Size_Search_Height).toInt()
        binding.contentList.list.addOnScrollListener(HideViewScrollListener(binding.searchContainer, binding.contentList.root, height + margin))
        val layoutParams = binding.contentList.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = height + margin
        binding.contentList.root.layoutParams = layoutParams
    }

    override fun getTitle() = getString(R.string.search_title)

    private fun styleView() {
        // If the styler has no colour for this key, the icons keep the tint from the layout.
        LibraryApp.styler.getStyledColor("Color.Text.Secondary")?.let {
            binding.searchCloseBtn.imageTintList = ColorStateList.valueOf(it)
            binding.searchIcon.imageTintList = ColorStateList.valueOf(it)
        }
    }

    private fun bindViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isMoreAvailable.observe(viewLifecycleOwner) { adapter.showLoadingMore = it }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.contentList.refresh.isRefreshing = it }
        // An error is passed to the host activity and the rows are cleared, which makes the
        // observer switch to the empty view. The view model is then told the error was handled.
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            hostActivity.onError(it)
            adapter.submitList(emptyList())
            viewModel.handledError()
        }
    }

    private fun scrollToTop() {
        // Skipped once the fragment is detached. Any exception from scrolling is logged and not
        // rethrown.
        if (!isAdded) {
            return
        }
        try {
            (binding.contentList.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
        catch (e : Exception) {
            DLog.w("UnreadFragment", "Catched $e")
        }
    }

    /**
     * The field's text is saved before the refresh, so later load-more calls page through this
     * same query.
     */
    private fun onRefresh() {
        lastQuery = getCurrentQuery()
        viewModel.refresh(lastQuery)
    }

    private fun onLoadMore() {
        // Load more uses the query that produced the shown rows, not text typed since and not
        // submitted.
        viewModel.loadMore(lastQuery)
    }

    private fun openSearchItem(entity: SearchRow) {
        startFragment(intentBuilder.openSearchResult(entity.isa, entity.id, entity.menuId, null))
    }

    private fun onFavouriteClick(entity: SearchRow) {
        // Sends the opposite of the row's current flag, turning a favourite off and a
        // non-favourite on.
        viewModel.updateFlags(entity.menuId, entity.id, entity.isFavourite.not())
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The clear button shows only while the search field has focus.
        binding.searchCloseBtn.isVisible = v != null && hasFocus
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. Other actions return false, so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh()
            binding.searchView.hideKeyboard()
            return true
        }
        return false
    }
}
