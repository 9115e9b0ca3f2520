/*
 * Pages through the user's saved items for a search query. load asks the repository for one page
 * and stores whether more remain, while items mirrors the repository's saved-items flow as mapped
 * rows. refresh starts again at page 0 and cancels any page load in flight. loadMore fetches page
 * + 1 only when no load is running and more is known to exist. Flag changes go straight to the
 * repository.
 */
package com.fendevo.android.core.ui.fragment.saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.saved.SavedRepository
import com.fendevo.android.core.domain.utility.ChangedFavourite
import com.fendevo.android.core.utils.isCancellation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map

/**
 * The user's favourites of [searchModels] in [menuIds] (empty: all menus) that match a query,
 * page by page; loads the first page on creation.
 */
class SavedViewModel(
    private val repository: SavedRepository,
    private val mapper: SavedRowMapper,
    private val menuIds: List<MenuId>,
    private val searchModels: List<String>,
) : BaseViewModel() {

    override val _isLoading = MutableLiveData(false)
    /**
     * Stays false until a loaded page reports more, so loadMore does nothing before then.
     */
    private val moreAvailable = MutableLiveData(false)
    /**
     * The last page number whose load returned. It is set only after the repository call returns,
     * so a failed page is asked for again on the next loadMore.
     */
    private var page = 0
    private var jobLoadMore: Job? = null

    val items: LiveData<List<SavedRow>> = repository.savedItems().map { it.map(mapper::mapTo) }.asLiveData()

    fun isMoreAvailable(): LiveData<Boolean> = moreAvailable

    init {
        refresh("")
    }

    fun refresh(query: String) {
        // Cancels a pending next-page load so its result cannot overwrite moreAvailable or page
        // for the new query.
        jobLoadMore?.cancel()
        jobLoading = viewModelScope.launchHandled { load(query, 0) }
        jobLoading?.invokeOnCompletion { if (!it.isCancellation()) jobLoading = null }
    }

    /**
     * The next page, unless a load is running or no more is available.
     */
    fun loadMore(query: String) {
        // Example: once page 0 reports more, the first call loads page 1. A second call while that
        // load runs returns early because jobLoadMore is active, and any call during a refresh
        // returns early because jobLoading is set.
        if (jobLoading != null || jobLoadMore?.isActive == true || moreAvailable.value != true) return
        jobLoadMore = viewModelScope.launchHandled { load(query, page + 1) }
    }

    private suspend fun load(query: String, page: Int) {
        moreAvailable.postValue(repository.loadSaved(query, page, searchModels, menuIds))
        this.page = page
    }

    fun updateFlags(menuId: MenuId, id: Id, isFavourite: Boolean) {
        viewModelScope.launchHandled { repository.updateFlags(menuId, id, isFavourite) }
    }

    /**
     * Applies a favourite change reported by another screen to the locally stored saved items.
     */
    fun updateLocalFavourites(changed: ChangedFavourite) {
        viewModelScope.launchHandled { repository.updateLocal(changed) }
    }
}
