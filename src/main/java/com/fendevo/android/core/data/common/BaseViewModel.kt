package com.fendevo.android.core.data.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.welvodex.android.cdac.utils.DLog
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseRepository
import com.fendevo.android.core.data.common.remote.getIncrowdError
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

/**
 * Extend this class to make ViewModels extending [ViewModel].
 * It handles situation where a local or remote data request fails.
 */
abstract class BaseViewModel(private val baseRepository: BaseRepository? = null) : ViewModel() {
    /**
     * Reports exceptions from launchHandled coroutines through incrowdErrorFlow, which
     * getIncrowdError exposes to observers.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        DLog.d(javaClass.name, "Handled $exception")
        incrowdErrorFlow.value = exception.getIncrowdError()
    }
    private val handlerIgnore = CoroutineExceptionHandler { _, exception ->
        DLog.d(javaClass.name, "Ignored $exception")
    }
    /**
     * Null when there is no repository; then getIncrowdError exposes only this view model's own
     * errors.
     */
    private val repositoryErrorFlow: Flow<IncrowdException>? = baseRepository?.getError()

    private val incrowdErrorFlow = MutableStateFlow<IncrowdException?>(null)

    protected abstract val _isLoading: MutableLiveData<Boolean>

    /**
     * @see _isLoading
     */
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * A live data which emits an error if present.
     */
    val incrowdError: LiveData<IncrowdException> get() {
        val flow = if (repositoryErrorFlow != null) {
            // Merges view model and repository errors so that either source reaches the same
            // observer.
            flowOf(incrowdErrorFlow.filterNotNull(), repositoryErrorFlow.filterNotNull()).flattenMerge()
        } else {
            incrowdErrorFlow.filterNotNull()
        }

        // A new LiveData is built on every call, so callers should keep and observe the returned
        // instance.
        return flow.asLiveData()
    }

    /**
     * Use this to set _isLoading via a job.
     * Setting this jobs cancels the old job.
     * Setting it to null leads to _isLoading to false.
     */
    protected var jobLoading: Job? = null
        set(value) {
            field?.cancel()
            field = value
            // postValue lets this setter run on any thread; the value is applied later on the main
            // thread.
            _isLoading.postValue(value != null)
        }

    /**
     * Clears the current error of this view model and of its repository.
     */
    fun handledError() {
        // Both sources are cleared because getIncrowdError merges them; clearing only one would
        // leave the other's error standing.
        incrowdErrorFlow.value = null
        baseRepository?.handledError()
    }

    /**
     * Launches [function] with a handler that reports exceptions as an incrowd error.
     */
    protected fun CoroutineScope.launchHandled(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        function: suspend () -> Unit
    ): Job {
        // Runs on IO by default, so function must not touch views directly.
        return launchContext(context = dispatcher + handler, function)
    }

    /**
     * Launches [function] with a handler that only logs exceptions.
     */
    protected fun CoroutineScope.launchIgnoreExceptions(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        function: suspend () -> Unit
    ): Job {
        return launchContext(context = dispatcher + handlerIgnore, function)
    }

    private fun CoroutineScope.launchContext(
        context: CoroutineContext = EmptyCoroutineContext,
        function: suspend () -> Unit
    ): Job {
        return launch(context) { function() }
    }
}
