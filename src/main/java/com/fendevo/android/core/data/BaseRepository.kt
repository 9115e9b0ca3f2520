package com.fendevo.android.core.data

import com.fendevo.android.core.app.IncrowdException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

interface BaseRepository {
    val error: MutableStateFlow<IncrowdException?>

    /**
     * A flow of the non-null errors set on [error].
     */
    fun getError(): Flow<IncrowdException> = error.filterNotNull()

    /**
     * Resets error to null; getError skips nulls, so observers receive nothing until the next
     * error is set.
     */
    fun handledError() {
        error.value = null
    }
}
