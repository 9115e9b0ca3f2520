/*
 * Builds the Koin data module that wires networking to repositories. A shared Jackson ObjectMapper
 * and two OkHttpClient singletons feed two Retrofit instances, one on API_URL and one on
 * API_STATUS_URL, and the Retrofit services, remote data sources and repositories are resolved
 * from these by type. Koin runs each definition only when it is first requested, so declaration
 * order in the module does not matter. Qualifiers keep the two Retrofit and two OkHttpClient
 * definitions apart, and repositories doing background work share the one "ExternalScope"
 * coroutine scope.
 */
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
import com.fendevo.android.core.data.file.FileRepository
import com.fendevo.android.core.data.service.StatusDataRepository
import com.fendevo.android.core.data.service.StatusRemoteDataSource
import com.fendevo.android.core.data.service.remote.StatusRemoteResponseMapper
import com.fendevo.android.core.data.service.remote.StatusRetrofitRemote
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

    // As a factory, this gives a new ErrorInterceptor on each resolution, but the singleton client
    // receives it only once.
    factory(definition = ErrorInterceptorDefinition)

    // This unqualified Retrofit is what get<Retrofit>() in the Menu, Styling and User service
    // definitions resolves, and its get() client is the unqualified OkHttpClient.
    single<Retrofit> {
        // Provide the Retrofit instance
        provideRetrofit(baseUrl = get<LibraryGlobals>().API_URL, client = get(), objectMapper = get())
    }

    // The status service's Retrofit, on the status address, with a client without the key manager
    single<Retrofit>(named("retrofitNotTrusted")) {
        // The qualifier string must match the one on the named OkHttpClient below, or resolution
        // fails.
        provideRetrofit(baseUrl = get<LibraryGlobals>().API_STATUS_URL, client = get(named("okHttpNotTrusted")), objectMapper = get())
    }

    single<OkHttpClient>(definition = OkHttpClientWithKeyManagerDefinition)

    single<OkHttpClient>(named("okHttpNotTrusted"), definition = OkHttpClientWithoutKeyManagerDefinition)

    single(definition = SessionHeaderInterceptorDefinition)

    single {
        provideJacksonObjectMapper()
    }

    single(definition = XICPClientHeaderInterceptorFactory)

    single(definition = StylingRetrofitServiceDefinition)

    single(definition = StylingRemoteDataSourceDefinition)

    single(definition = StylingRepositoryDefinition)

    // The scope uses a SupervisorJob, so one failing child coroutine does not cancel the others
    // sharing it.
    single(named("ExternalScope"), definition = CoroutineScopeDefinition)

    single(definition = MenuRetrofitServiceDefinition)

    single(definition = MenuRemoteDataSourceDefinition)

    single(definition = MenuLocalDataSourceDefinition)

    single(definition = MenuRepositoryDefinition)

    single(definition = UserRetrofitServiceDefinition)

    single(definition = UserRemoteDataSourceDefinition)

    single(definition = UserRepositoryDefinition)

    single(definition = SessionRetrofitServiceDefinition)

    single(definition = SessionRemoteDataSourceDefinition)

    single(definition = SessionRepositoryDefinition)

    single(definition = StatusRetrofitServiceDefinition)

    // The mapper is built inline here rather than taken from Koin.
    single<StatusRemoteDataSource> { StatusRetrofitRemote(service = get(), mapper = StatusRemoteResponseMapper()) }

    single { StatusDataRepository(remote = get(), externalScope = get(named("ExternalScope"))) }

    single(definition = TimelineRetrofitServiceFactory)

    single(definition = TimelineRemoteDataSourceFactory)

    single(definition = TimelineRepositoryFactory)

    single(definition = UnreadRetrofitServiceFactory)

    single(definition = UnreadRemoteDataSourceFactory)

    single(definition = UnreadRepositoryFactory)

    // Downloads attachments
    single { FileRepository(client = get(), externalScope = get(named("ExternalScope"))) }
}


/**
 * Retrofit's baseUrl throws IllegalArgumentException unless the URL ends with "/", so both API_URL
 * and API_STATUS_URL must.
 */
private fun provideRetrofit(baseUrl: String, client: OkHttpClient, objectMapper: ObjectMapper): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        .client(client)
        .build()
}

private fun provideJacksonObjectMapper(): ObjectMapper {
    val objectMapper = ObjectMapper()
    // Date fields are both written and read using this format.
    objectMapper.dateFormat = DateTimeUtils.ISO8601DateFormat
    // Unknown JSON fields are ignored instead of failing the whole response.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    return objectMapper
}

/**
 * The header value is computed once, when the singleton interceptor is created.
 */
internal fun provideXICPClientHeader(globals: LibraryGlobals): XICPClientHeaderInterceptor {
    return XICPClientHeaderInterceptor(globals.buildHeaderXICPClient())
}

/**
 * Application interceptors run in the order added, so ErrorInterceptor wraps all the others, and
 * the logger, added last, sees the headers added before it. The network interceptor runs only on
 * requests that reach the network.
 */
internal fun provideOkHttpClient(
    icpClientInterceptor: XICPClientHeaderInterceptor,
    sessionInterceptor: SessionHeaderInterceptor,
    errorInterceptor: ErrorInterceptor,
    inCrowdKeyManager: InCrowdKeyManager?,
    globals: LibraryGlobals
): OkHttpClient {
    val httpClientBuilder = OkHttpClient.Builder()

    // With no key manager, OkHttp keeps its default TLS setup.
    if (inCrowdKeyManager != null) {
        val sslSocketFactory = provideSslFactory(inCrowdKeyManager)
        // The same object is the trust manager inside the SSLContext and the one handed to OkHttp,
        // as OkHttp expects the two to agree.
        httpClientBuilder.sslSocketFactory(sslSocketFactory, inCrowdKeyManager)
    }

    httpClientBuilder.addInterceptor(errorInterceptor)

    // check if debugging
    if (globals.APP_DEBUG) {
        httpClientBuilder.addNetworkInterceptor(XICPDeprecatedInterceptor())
    }

    httpClientBuilder.addInterceptor(icpClientInterceptor)
    httpClientBuilder.addInterceptor(sessionInterceptor)

    val logInterceptor = HttpLoggingInterceptor()
    // Outside debug, the level stays at its default NONE, so the interceptor is added but logs
    // nothing.
    if (globals.APP_DEBUG) {
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
    }
    httpClientBuilder.addInterceptor(logInterceptor)


    // Only read and connect get 60 seconds, so the write timeout keeps OkHttp's default.
    httpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
    httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)

    return httpClientBuilder.build()
}

private fun provideSslFactory(
    inCrowdKeyManager: InCrowdKeyManager
): SSLSocketFactory {
    val sslContext = SSLContext.getInstance("TLS")
    val trustManagers: Array<TrustManager> = arrayOf(inCrowdKeyManager)
    // The null key managers mean no client certificate is offered, and the null random source
    // selects the default.
    sslContext.init(null, trustManagers, null)
    return sslContext.socketFactory
}
