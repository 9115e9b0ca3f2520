package com.fendevo.android.core.data.common.remote

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.java.KoinJavaComponent
import retrofit2.Response

/**
 * A repository to handle network calls.
 */
open class BaseRemote {

    /**
     * Makes the api call and either throws an exception containing an incrowd error or returns the result.
     * @param call The api call of the response type.
     */
    suspend fun <T : BaseResponse> deliverErrorCall(call: suspend () -> Response<T>): T {
        val result = apiResult(call)

        return when(result) {
            is Result.Success -> result.data
            is Result.Error -> {
                // Codes from 700 up are not HTTP statuses but local ones built by ErrorInterceptor
                // for failed requests.
                when(result.code) {
                    in 400..499 -> throw SealedException.User(result.message, result.code, result.errorJson)
                    // A 200 gets here when the body is missing or its own isSuccessful check
                    // fails, so it carries the body's error.
                    200 -> throw SealedException.User(result.message, result.code, result.errorJson)
                    in 500..599 -> throw SealedException.Server(result.message, result.code)
                    701, 702 -> throw SealedException.Network
                    else -> throw SealedException.Unknown(result.message, result.code)
                }
            }
        }
    }

    /**
     * Executes the api call and wraps the response in a [Result].
     * @param call The api call of a retrofit response.
     */
    private suspend fun <T : BaseResponse> apiResult(call: suspend () -> Response<T>): Result<T> {
        val response = call()

        // HTTP success alone is not enough: the body must exist and report success itself.
        if (response.isSuccessful) {
            val responseBody = response.body()

            if (responseBody != null && responseBody.isSuccessful()) {
                return Result.Success(responseBody, response.code())
            }
        }

        // A response body can be read only once, so it is read into a string here.
        val errorString = response.errorBody()?.string()
        var baseResponse: BaseResponse? = null

        // The error body may be empty or not JSON; parse failures are swallowed and baseResponse
        // stays null.
        try {
            val mapper: ObjectMapper = KoinJavaComponent.get(ObjectMapper::class.java)
            baseResponse = mapper.readValue(errorString, object : TypeReference<BaseResponse>() {})
        } catch (e: Exception) {}

        // An error in the success body wins over one parsed from the error body.
        return Result.Error(
            message = response.message(),
            code = response.code(),
            errorJson = response.body()?.error ?: baseResponse?.error
        )
    }
}
