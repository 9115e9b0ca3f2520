/*
 * Trust manager that hands every client check, server check and accepted-issuer request to the
 * platform's default X509 trust manager, which is built once per instance.
 */
package com.welvodex.incrowd.android.framework.services.api

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trust manager of the API connections: checks certificate chains with the platform's default
 * trust manager.
 */
class InCrowdKeyManager : X509TrustManager {

    private val platformTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory use the system's default trusted certificates.
            init(null as KeyStore?)
            // first() throws when the factory offers no X509 trust manager.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platformTrustManager.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platformTrustManager.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
}
