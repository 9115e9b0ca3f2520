package com.fendevo.android.core.app.di

import com.fendevo.android.core.ui.fragment.timeline.TimelinePageViewModel
import com.fendevo.android.core.ui.fragment.timeline.TimelineRowMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Boolean at index 0 is required for isUnread. TimelineRowMapper is constructed directly, so
 * no scope binding for it is used.
 */
internal object TimelinePageViewModelFactory : (Scope, ParametersHolder) -> TimelinePageViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): TimelinePageViewModel {
        return TimelinePageViewModel(
            repository = scope.get(),
            mapper = TimelineRowMapper(),
            isUnread = holder.elementAt<Boolean>(0, Boolean::class)
        )
    }
}
