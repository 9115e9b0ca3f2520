/*
 * Backs one timeline page, showing unread entries or all entries depending on isUnread.
 * Construction maps repository items to rows on the IO dispatcher and starts a preload. refresh
 * cancels any pending load-more before starting its own load, while loadMore starts only when none
 * is running and more entries are reported.
 */
package com.fendevo.android.core.ui.fragment.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.fendevo.android.core.data.common.BaseViewModel
import com.fendevo.android.core.domain.timeline.TimelineId
import com.fendevo.android.core.domain.timeline.TimelineRepository
import com.fendevo.android.core.utils.isCancellation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TimelinePageViewModel(
	private val repository: TimelineRepository,
	private val mapper: TimelineRowMapper,
	private val isUnread: Boolean,
) : BaseViewModel(repository) {

	// Replacing the load-more job cancels the previous one
	private var jobLoadMore: Job? = null
		private set(value) {
			field?.cancel()
			field = value
		}

	val isMoreAvailable: LiveData< Boolean > = ( if( isUnread ) repository.isMoreAvailableUnread() else repository.isMoreAvailableAll() ).asLiveData()

	override val _isLoading = MutableLiveData( false )

	val items: LiveData<List< TimelineRow > >

	init {
		// flowOn moves both the repository flow and the row mapping onto IO, so mapper runs off
		// the main thread.
		items = repository.items( isUnread )
			.map { it.map { entity -> mapper.mapTo( entity ) } }
			.flowOn( Dispatchers.IO )
			.asLiveData()

		preloadData()
	}

	private fun preloadData() {
		jobLoading = viewModelScope.launchHandled { repository.preloadTimeline( isUnread ) }
		// A cancelled job leaves jobLoading untouched; success or failure clears it.
		jobLoading?.invokeOnCompletion { if( !it.isCancellation() ) jobLoading = null }
	}

	fun refresh() {
		// Assigning null cancels a running load-more through the setter, and because cancellation
		// skips the completion handler, the field stays null so loadMore can start again.
		jobLoadMore = null
		jobLoading = viewModelScope.launchHandled { repository.refreshTimeline( isUnread ) }
		jobLoading?.invokeOnCompletion { if( !it.isCancellation() ) jobLoading = null }
	}

	fun loadMore() {

		// A null value, before the flow emits or while nothing observes it, counts as no more
		// available.
		if( jobLoadMore != null || isMoreAvailable.value != true ) return

		jobLoadMore = viewModelScope.launchHandled { repository.loadTimelineMore( isUnread ) }
		// A cancelled request does not clear the field, which may already hold a newer one.
		jobLoadMore?.invokeOnCompletion { if( !it.isCancellation() ) jobLoadMore = null }
	}

	fun markAsRead( id: TimelineId ) {
		// Failures are ignored and the job is not tracked, so calls run independently.
		viewModelScope.launchIgnoreExceptions { repository.markAsRead( id ) }
	}
}
