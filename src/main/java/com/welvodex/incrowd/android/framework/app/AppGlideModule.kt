/*
 * Replaces Glide's default network loader with an OkHttp client built for image requests. The
 * client has 15 second read and connect timeouts, adds the client and session headers, logs, and
 * uses a TLS socket factory that trusts through InCrowdKeyManager. @Excludes stops the OkHttp
 * integration library's own module from also registering its loader. registry.replace then routes
 * every GlideUrl to InputStream load through this client.
 */
package com.welvodex.incrowd.android.framework.app

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.welvodex.incrowd.android.framework.services.api.InCrowdKeyManager
import com.fendevo.android.core.data.common.remote.SessionHeaderImagesInterceptor
import com.fendevo.android.core.data.common.remote.XICPClientHeaderInterceptor
import com.fendevo.android.core.data.common.remote.XICPDeprecatedInterceptor
import java.io.InputStream
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@GlideModule
@Excludes(OkHttpLibraryGlideModule::class)
class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The one instance is used twice: as the trust manager inside the SSLContext and as the
        // trust manager argument to sslSocketFactory. OkHttp expects these two to match.
        val keyManager = InCrowdKeyManager()

        //set up a specific image loader which only adds the headers needed for images (client/session)
        val builder = OkHttpClient.Builder().apply {
            readTimeout(15, TimeUnit.SECONDS)
            connectTimeout(15, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so the logger below sees
            // requests that already carry both the client and session headers.
            addInterceptor(provideXICPClientHeader(LibraryApp.getGlobals()))
            addInterceptor(SessionHeaderImagesInterceptor())

            // The logger is always added, but outside debug it keeps HttpLoggingInterceptor's
            // default level NONE and logs nothing.
            val loggingInterceptor = HttpLoggingInterceptor()
            if (LibraryApp.getGlobals().APP_DEBUG) {
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            }
            addInterceptor(loggingInterceptor)
            if (LibraryApp.getGlobals().APP_DEBUG) {
                // Network interceptors run after all application interceptors, once per network
                // request.
                addNetworkInterceptor(XICPDeprecatedInterceptor())
            }
            sslSocketFactory(provideSslFactory(keyManager), keyManager)
        }
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(builder.build())
        )
    }

    //sslFactory using the InCrowdKeyManager as trust manager
    private fun provideSslFactory(inCrowdKeyManager: InCrowdKeyManager): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers and a null SecureRandom fall back to the provider defaults, so only
        // the trust side is overridden.
        sslContext.init(null, arrayOf<TrustManager>(inCrowdKeyManager), null)
        return sslContext.socketFactory
    }

    //interceptor which will add the XICP-CLIENT header built from the app globals
    private fun provideXICPClientHeader(globals: LibraryGlobals): XICPClientHeaderInterceptor {
        // The header value is built once, when Glide registers components, not per request.
        return XICPClientHeaderInterceptor(clientHeader = globals.buildHeaderXICPClient())
    }

}
