/*
 * OkHttp interceptor that turns exceptions thrown while proceeding with a request into synthetic
 * responses, so the call returns an error status instead of throwing: 702 for connection and other
 * I/O failures, 701 for timeouts, 700 for any other exception.
 */
package com.fendevo.android.core.data.common.remote

import com.welvodex.android.cdac.utils.DLog
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ErrorInterceptor : Interceptor {
    companion object {
        private const val TAG = "ErrorInterceptor"
        private const val UNKNOWN_CODE = 700
        private const val SOCKET_CODE = 701
        private const val NETWORK_CODE = 702
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
             chain.proceed(request)
        } catch (e: ConnectException) {
            DLog.e(TAG, "ConnectException to ${request.url}")
            getErrorResponse(request, NETWORK_CODE, "ConnectException")
        } catch (e: SocketTimeoutException) {
            DLog.e(TAG, "SocketTimeoutException from ${request.url}")
            getErrorResponse(request, SOCKET_CODE, "SocketTimeoutException")
        } catch (e: IOException) {
            DLog.e(TAG, "IOException, probably no internet from ${request.url}")
            getErrorResponse(request, NETWORK_CODE, "IOException")
        } catch (e: Exception) {
            DLog.e(TAG, "Unknown exception, probably can't parse from ${request.url}")
            getErrorResponse(request, UNKNOWN_CODE, e.message ?: "Unknown exception")
        }

        return response
    }

    /**
     * Builds a minimal response with an empty body, setting the request, protocol, code and
     * message that OkHttp needs before build; BaseRemote maps 701 and 702 to a network error and
     * 700 to an unknown one.
     */
    private fun getErrorResponse(request: Request, code: Int, message: String): Response {
        return Response.Builder()
            .code(code)
            .message(message)
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .body("".toResponseBody())
            .build()
    }
}
