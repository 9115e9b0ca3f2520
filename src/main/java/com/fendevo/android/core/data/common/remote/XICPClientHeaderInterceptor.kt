package com.fendevo.android.core.data.common.remote

import com.welvodex.incrowd.android.framework.Defines
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the X-ICP-Client header, which names the app to the API, to every request.
 */
class XICPClientHeaderInterceptor(private val clientHeader: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(Defines.HEADER_X_ICP_CLIENT, clientHeader)
            .build()
        return chain.proceed(request)
    }
}
