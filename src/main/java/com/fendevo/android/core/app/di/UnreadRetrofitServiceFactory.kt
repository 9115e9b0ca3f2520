package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.unread.remote.UnreadRetrofitService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * Needs a Retrofit instance registered in the scope. Parameters are ignored.
 */
internal val UnreadRetrofitServiceFactory: (Scope, ParametersHolder) -> UnreadRetrofitService = { scope, _ ->
    scope.get<Retrofit>().create(UnreadRetrofitService::class.java)
}
