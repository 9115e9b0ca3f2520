/*
 * Adds the current session token as a Session-Token header to each request; without a token, the
 * request passes through unchanged.
 */
package com.fendevo.android.core.data.common.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import okhttp3.Interceptor
import okhttp3.Response

class SessionHeaderInterceptor: Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		val currentSession = LibraryApp.getCurrent().currentSession
		val sessionToken = currentSession?.sessionToken
		val request = if(sessionToken != null) {
			// header() replaces any Session-Token already on the request instead of adding a
			// duplicate.
			chain.request().newBuilder()
				.header("Session-Token", sessionToken)
				.build()
		}else{
			chain.request()
		}

		return chain.proceed(request)
	}
}
