/*
 * Builds the contact network service by having the Retrofit instance from the Koin scope implement
 * the ContactRetrofitService interface.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.contact.remote.ContactRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ContactRetrofitServiceDefinition : Function2<Scope, ParametersHolder, ContactRetrofitService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactRetrofitService {
        // Retrofit.create returns a proxy whose methods perform the declared HTTP calls; the
        // parameters argument is not used.
        return scope.get<Retrofit>().create(ContactRetrofitService::class.java)
    }
}
