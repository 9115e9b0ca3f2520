package com.fendevo.android.core.app.di

import com.welvodex.incrowd.android.framework.app.LibraryGlobals
import com.welvodex.incrowd.android.framework.services.api.InCrowdKeyManager
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fendevo.android.core.data.common.remote.ErrorInterceptor
import com.fendevo.android.core.data.common.remote.SessionHeaderInterceptor
import com.fendevo.android.core.data.common.remote.XICPClientHeaderInterceptor
import com.fendevo.android.core.data.common.remote.XICPDeprecatedInterceptor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

val dataModule = module {

    // API Key Manager
    factory(definition = InCrowdKeyManagerDefinition)

    factory(definition = ErrorInterceptorDefinition)

    // Only the first resolution's baseUrl is used, because later ones get the cached instance. The
    // first get<Retrofit>() must pass a baseUrl, or the empty parameter list fails to destructure.
    single<Retrofit> { (baseUrl: String) ->
        // Provide the Retrofit instance
        provideRetrofit(baseUrl = baseUrl, client = get(), objectMapper = get())
    }

    single<OkHttpClient> {
        provideOkHttpClient(icpClientInterceptor = get(), sessionInterceptor = get(), errorInterceptor = get(), inCrowdKeyManager = getOrNull(), globals = get())
    }

    single {
        provideJacksonObjectMapper()
    }

    single {
        provideXICPClientHeader(globals = get())
    }

    single(definition = StylingRetrofitServiceDefinition)

    single(definition = StylingRemoteDataSourceDefinition)

    single(definition = StylingRepositoryDefinition)

    // This name must match the lookup in MenuRepositoryDefinition. SupervisorJob keeps one failed
    // child from cancelling the others.
    single(named("ExternalScope"), definition = CoroutineScopeDefinition)

    single(definition = LoginRepositoryDefinition)

    single(definition = MenuRetrofitServiceDefinition)

    single(definition = MenuRemoteDataSourceDefinition)

    single(definition = MenuLocalDataSourceDefinition)

    single(definition = MenuRepositoryDefinition)

    single(definition = UserRetrofitServiceDefinition)

    single(definition = UserRemoteDataSourceDefinition)
}


private fun provideRetrofit(baseUrl: String, client: OkHttpClient, objectMapper: ObjectMapper): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        .client(client)
        .build()
}

private fun provideJacksonObjectMapper(): ObjectMapper {
    val objectMapper = ObjectMapper()
    objectMapper.dateFormat = DateTimeUtils.ISO8601DateFormat
    // Unknown JSON fields are skipped, so server-added fields don't break parsing.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    return objectMapper
}

private fun provideXICPClientHeader(globals: LibraryGlobals): XICPClientHeaderInterceptor {
    return XICPClientHeaderInterceptor(globals.buildHeaderXICPClient())
}

private fun provideOkHttpClient(
    icpClientInterceptor: XICPClientHeaderInterceptor,
    sessionInterceptor: SessionHeaderInterceptor,
    errorInterceptor: ErrorInterceptor,
    inCrowdKeyManager: InCrowdKeyManager?,
    globals: LibraryGlobals
): OkHttpClient {
    val httpClientBuilder = OkHttpClient.Builder()

    // When no key manager resolves, OkHttp keeps the platform's default TLS trust.
    if (inCrowdKeyManager != null) {
        val sslSocketFactory = provideSslFactory(inCrowdKeyManager)
        httpClientBuilder.sslSocketFactory(sslSocketFactory, inCrowdKeyManager)
    }

    httpClientBuilder.addInterceptor(errorInterceptor)

    // check if debugging
    if (globals.APP_DEBUG) {
        // This network interceptor runs after all application interceptors, on the wire-level
        // request.
        httpClientBuilder.addNetworkInterceptor(XICPDeprecatedInterceptor())
    }

    httpClientBuilder.addInterceptor(icpClientInterceptor)
    // Application interceptors run in the order added. ErrorInterceptor sees the response last,
    // and logging runs after the header interceptors, so logs show their headers.
    httpClientBuilder.addInterceptor(sessionInterceptor)

    // This is added even outside debug, where its level stays at the default NONE and it logs
    // nothing.
    val logInterceptor = HttpLoggingInterceptor()
    if (globals.APP_DEBUG) {
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
    }
    httpClientBuilder.addInterceptor(logInterceptor)


    httpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
    httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)

    return httpClientBuilder.build()
}

private fun provideSslFactory(
    inCrowdKeyManager: InCrowdKeyManager
): SSLSocketFactory {
    val sslContext = SSLContext.getInstance("TLS")
    val trustManagers: Array<TrustManager> = arrayOf(inCrowdKeyManager)
    // No key managers means no client certificate is offered, and a null SecureRandom uses the
    // default.
    sslContext.init(null, trustManagers, null)
    return sslContext.socketFactory
}
