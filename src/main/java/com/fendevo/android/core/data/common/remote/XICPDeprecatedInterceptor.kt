package com.fendevo.android.core.data.common.remote

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.Defines
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs a warning when the API marks a called endpoint as deprecated.
 */
class XICPDeprecatedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.header(Defines.HEADER_X_DEPRECATED)?.let {
            DLog.w("XICPDeprecatedInterceptor", "Deprecated: ${chain.request().url} $it")
        }
        return response
    }
}
