/*
 * Adds authentication to each outgoing request: the current session token when one exists,
 * otherwise a basic-auth header built for the last used whitelabel.
 */
package com.fendevo.android.core.data.common.remote

import com.welvodex.incrowd.android.framework.app.LibraryApp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionHeaderImagesInterceptor: Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		val currentSession = LibraryApp.getCurrent().currentSession
		val sessionToken = currentSession?.sessionToken
		// A missing session and a session with a null token both take the basic-auth branch.
		val request: Request = if(sessionToken != null) {
			chain.request().newBuilder()
				.header("Session-Token", sessionToken)
				.build()
		}else{
			// Without a session, fall back to basic auth for the last used whitelabel
			chain.request().newBuilder()
				.header("Authorization", LibraryApp.getGlobals().buildBasicAuthHeaderValue(LibraryApp.getCurrent().lastWhitelabelString))
				.build()
		}

		return chain.proceed(request)
	}
}
