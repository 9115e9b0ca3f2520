/*
 * Creates the SocialRemoteDataSource as a SocialRetrofitRemote built from the
 * SocialRetrofitService in the Koin scope and two mappers.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.data.social.SocialRemoteDataSource
import com.fendevo.android.core.data.social.remote.SocialRemoteLikerResponseMapper
import com.fendevo.android.core.data.social.remote.SocialRemoteResponseMapper
import com.fendevo.android.core.data.social.remote.SocialRetrofitRemote
import com.fendevo.android.core.data.social.remote.SocialRetrofitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, SocialRemoteDataSource> {
    /**
     * Both SocialRemoteResponseMapper and SocialRemoteLikerResponseMapper are constructed fresh
     * here, in the order the constructor expects, so neither needs a Koin definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocialRemoteDataSource = SocialRetrofitRemote(
        scope.get<SocialRetrofitService>(),
        SocialRemoteResponseMapper(),
        SocialRemoteLikerResponseMapper()
    )
}
