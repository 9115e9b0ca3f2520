/*
 * Shows a paged, searchable list of saved items that SavedViewModel provides. The search field's
 * text is copied into lastQuery only on refresh, and both refresh and load-more send that stored
 * query to the view model. View-model LiveData feeds the adapter's rows, its loading-more footer,
 * the pull-to-refresh spinner and error reporting. An adapter data observer switches between the
 * list and an empty-state view with fade animations. Favourite changes reported by other screens
 * arrive as fragment results and are applied locally through the view model.
 */
package com.fendevo.android.core.ui.fragment.saved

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
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.fendevo.android.core.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SavedFragment : ContentFragment(R.layout.fragment_global_search), View.OnFocusChangeListener, TextView.OnEditorActionListener {
	private val binding by viewBinding(FragmentGlobalSearchBinding::bind)
	private val viewModel: SavedViewModel by viewModel {
		// Menu ids missing from the arguments become an empty list, and missing search models fall
		// back to the three defaults message, event and link.
		val menuIds = arguments?.getIntegerArrayList(Defines.EXTRA_MENU_IDS)?.map { MenuId.parse(it) } ?: emptyList()
		val searchModels = arguments?.getStringArrayList(Defines.EXTRA_SEARCH_MODELS)?.toList() ?: listOf("message", "event", "link")

		parametersOf(menuIds, searchModels)
	}

	/**
	 * Lazy, so one adapter per fragment instance is created and reused each time the view is
	 * recreated; its callbacks open a row, toggle its favourite and scroll to the top.
	 */
	private val adapter: SavedAdapter by lazy { createAdapter() }
	private var emptyListObserver: SimpleAdapterDataObserver? = null
	private val intentBuilder: IntentBuilder by inject()
	/**
	 * The query of the last refresh, not the live field text; it outlives the view and is put back
	 * into the search field in setupView.
	 */
	private var lastQuery: String = ""
	private var emptyText: String = ""

	private val animIn: Animation by lazy {
		AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
	}

	private val animOut: Animation by lazy {
		AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
	}

	/**
	 * The state last applied by setShowList; because it starts true, a first call with true only
	 * sets visibilities and does not animate.
	 */
	private var showList: Boolean = true

	override val isToolbarHideEnabled: Boolean = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

		// setupView attaches the adapter and its empty-list observer, which the item updates from
		// bindViewModel then pass through.
		setupView()
		setMargins()
		styleView()
		bindViewModel()

		setFragmentResultListener(Defines.REQUEST_FAVOURITE_CHANGED) { _, bundle ->
			val favourite = bundle.getSerializable(Defines.REQUEST_FAVOURITE_CHANGED_VALUE) as? ChangedFavourite
			bundle.remove(Defines.REQUEST_FAVOURITE_CHANGED_VALUE)
			// The safe cast makes a missing value, or a value of another type, a no-op.
			favourite?.let {
				viewModel.updateLocalFavourites(it)
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// The adapter lives as long as the fragment, not the view. Each new view registers another
		// observer, so the old one is removed here to stop it touching a destroyed binding, and
		// the old list lets go of the adapter so that it keeps no destroyed views.
		emptyListObserver?.let {
			adapter.unregisterAdapterDataObserver(it)
		}
		emptyListObserver = null
		view?.findViewById<RecyclerView>(R.id.list)?.adapter = null
	}

	private fun createAdapter(): SavedAdapter {
		return SavedAdapter(::openSavedItem, ::onFavouriteClick, ::scrollToTop)
	}

	private fun setupView() {
		binding.contentList.refresh.setOnRefreshListener {
			onRefresh()
		}
		val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		binding.contentList.list.layoutManager = layoutManager
		binding.contentList.list.adapter = adapter

		// Toggles between the list and the empty view whenever the adapter contents change
		val emptyListObserver = SimpleAdapterDataObserver { setShowList(adapter.itemCount > 0) }
		adapter.registerAdapterDataObserver(emptyListObserver)
		this.emptyListObserver = emptyListObserver

		binding.contentList.list.addOnScrollListener(EndlessScrollListener(layoutManager) {
			onLoadMore()
		})

		binding.searchView.setOnEditorActionListener(this)
		binding.searchView.setOnFocusChangeListener(this)

		// Restores the previous search after the view is recreated, so the field matches the query
		// the shown results came from.
		if(lastQuery.isNotEmpty()) {
			binding.searchView.setText(lastQuery)
		}

		binding.searchCloseBtn.setOnClickListener {
			// Clearing the field before onRefresh makes lastQuery empty, so the unfiltered saved
			// list is reloaded.
			binding.searchView.setText("")
			binding.searchView.hideKeyboard()
			onRefresh()
		}
		setEmptyText(getString(R.string.text_empty_saved))
	}

	private fun setMargins() {
		// getDimension returns a float and toInt truncates it, so 16.5 becomes 16. The sum is both
		// the list's top margin and the distance HideViewScrollListener gets; for example, 16 and
		// 48 give 64.
		val paddingTop = resources.getDimension(R.dimen.Size_Large).toInt()
		val paddingBottom = resources.getDimension(R.dimen.Size_Search_Height).toInt()

		binding.contentList.list.addOnScrollListener(HideViewScrollListener(binding.searchContainer, binding.contentList.root, paddingTop + paddingBottom))

		(binding.contentList.root.layoutParams as ViewGroup.MarginLayoutParams).run {
			topMargin = paddingTop + paddingBottom
			binding.contentList.root.layoutParams = this
		}
	}

	override fun getTitle(): String {
		return getString(R.string.bookmarks_title)
	}

	private fun styleView() {
		// The icons are tinted only when the styler returns a colour; otherwise they keep their
		// layout tint.
		LibraryApp.styler.getStyledColor("Color.Text.Secondary")?.let { color ->
			binding.searchCloseBtn.imageTintList = ColorStateList.valueOf(color)
			binding.searchIcon.imageTintList = ColorStateList.valueOf(color)
		}
	}

	private fun bindViewModel() {
		viewModel.items.observe(viewLifecycleOwner) { data ->
			adapter.submitList(data)
		}
		viewModel.isMoreAvailable().observe(viewLifecycleOwner) { data ->
			adapter.showLoadingMore = data
		}
		viewModel.isLoading.observe(viewLifecycleOwner) { data ->
			binding.contentList.refresh.isRefreshing = data
		}
		viewModel.incrowdError.observe(viewLifecycleOwner) { error ->
			hostActivity.onError(error)
			// Submitting an empty list fires the data observer, so the empty view replaces the
			// stale rows.
			adapter.submitList(emptyList())
			viewModel.handledError()
		}
	}

	private fun scrollToTop() {
		(binding.contentList.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
	}

	private fun onRefresh() {
		lastQuery = getCurrentQuery()
		viewModel.refresh(lastQuery)
	}

	private fun onLoadMore() {
		// The next page of the submitted query, whatever the field holds now.
		viewModel.loadMore(lastQuery)
	}

	private fun openSavedItem(entity: SavedRow) {
		startFragment(intentBuilder.openSearchResult(entity.isa, entity.id, entity.menuId, null))
	}

	private fun onFavouriteClick(entity: SavedRow) {
		// Sends the inverse of the row's current flag, so each tap toggles it.
		viewModel.updateFlags(entity.menuId, entity.id, !entity.isFavourite)
	}

	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		// The clear button is visible only while the search field has focus.
		binding.searchCloseBtn.visibility = if (v != null && hasFocus) View.VISIBLE else View.GONE
	}

	override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		// Only the keyboard's search action is consumed; returning false lets other actions get
		// their default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			onRefresh()
			binding.searchView.hideKeyboard()

			return true
		}

		return false
	}

	private fun getCurrentQuery(): String {
		return binding.searchView.text?.toString().orEmpty()
	}

	private fun setEmptyText(text: String) {
		binding.contentList.emptyView.text = text
		emptyText = text
	}

	private fun setShowList(showList: Boolean) {
		// When nothing changes, running fades are cancelled and visibilities are set directly.
		// With a query, the search bar stays visible even over an empty result so the search can
		// be edited.
		if (this.showList == showList) {
			binding.contentList.list.clearAnimation()
			binding.contentList.emptyView.clearAnimation()
			binding.searchContainer.clearAnimation()

			binding.contentList.list.visibility = if (showList) View.VISIBLE else View.GONE
			binding.searchContainer.visibility = if (showList || lastQuery.isNotEmpty()) View.VISIBLE else View.GONE
			binding.contentList.emptyView.visibility = if (showList) View.GONE else View.VISIBLE

			return
		}

		// For example, when rows appear the list fades in and the empty view fades out; the
		// reverse happens when the list empties.
		val listAnimation = if (showList) animIn else animOut
		val emptyViewAnimation = if (showList) animOut else animIn

		binding.contentList.list.startAnimation(listAnimation)
		// With a query the search bar stays visible in both states, so it is animated only when
		// there is no query.
		if (lastQuery.isEmpty()) {
			binding.searchContainer.startAnimation(listAnimation)
		}
		binding.contentList.emptyView.startAnimation(emptyViewAnimation)

		binding.contentList.list.visibility = if (showList) View.VISIBLE else View.GONE
		binding.searchContainer.visibility = if (showList || lastQuery.isNotEmpty()) View.VISIBLE else View.GONE
		binding.contentList.emptyView.visibility = if (showList) View.GONE else View.VISIBLE

		// lastQuery is set before each refresh, so an empty result reads as "no results" for a
		// search and as the saved-items empty text otherwise.
		setEmptyText(getString(if (lastQuery.isNotEmpty()) R.string.search_no_results else R.string.text_empty_saved))

		// Stored after the transition so that later calls with the same state skip the animation.
		this.showList = showList
	}
}
