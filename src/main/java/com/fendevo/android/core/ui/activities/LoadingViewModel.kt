/*
 * Preloads contacts, user info, the menu and two timeline variants in parallel on the IO
 * dispatcher, and reports progress and failure as LiveData. Each preloadValues call starts one
 * root coroutine with one child per repository call. Assigning it to jobLoading cancels any
 * earlier run and sets isLoading to true. A completion other than cancellation clears jobLoading,
 * which posts false.
 */
package com.fendevo.android.core.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.remote.getIncrowdError
import com.fendevo.android.core.domain.contact.ContactRepository
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.domain.timeline.TimelineRepository
import com.fendevo.android.core.domain.user.UserRepository
import com.fendevo.android.core.utils.isCancellation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadingViewModel(
    private val contactRepository: ContactRepository,
    private val userRepository: UserRepository,
    private val menuRepository: MenuRepository,
    private val timelineRepository: TimelineRepository
) : ViewModel() {

    /**
     * The setter cancels the previous job before storing the new one, so a new call stops a run
     * still in progress; postValue lets it run off the main thread, as the completion callback
     * may.
     */
    private var jobLoading: Job? = null
        private set(value) {
            field?.cancel()
            field = value
            _isLoading.postValue(value != null)
        }

    // Reports failed preloads to observers of preloadError
    private val handler = CoroutineExceptionHandler { _, exception ->
        _preloadError.postValue(exception.getIncrowdError())
    }

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _preloadError = MutableLiveData<IncrowdException>()
    val preloadError: LiveData<IncrowdException> = _preloadError

    fun preloadValues() {
        // The children use plain launch, so one failing preload cancels the others. The handler on
        // the root job reports each failure as an IncrowdException.
        jobLoading = viewModelScope.launch(Dispatchers.IO + handler) {
            launch { contactRepository.preloadContacts() }

            launch {
                userRepository.preloadUserInfo()
            }

            launch {
                menuRepository.preloadMenu()
            }

            // Timeline
            launch { timelineRepository.preloadTimeline(false) }
            launch { timelineRepository.preloadTimeline(isUnread = true) }
        }

        // Cancelled completions are skipped because a newer call cancels this job through the
        // setter, and clearing the field here would then cancel that newer job too.
        jobLoading?.invokeOnCompletion { error ->
            if (!error.isCancellation()) {
                // Clear the job unless it was cancelled
                jobLoading = null
            }
        }
    }
}
