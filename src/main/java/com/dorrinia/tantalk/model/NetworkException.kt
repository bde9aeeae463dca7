/*
 * Classifies a failed network call as an HTTP API error with its status and parsed body, a
 * connection IOException, or an unknown host. Because the class is sealed, a when over it can be
 * exhaustive.
 */
package com.dorrinia.tantalk.model

import java.io.IOException

sealed class NetworkException{
    data class ApiError(
        val body: com.dorrinia.tantalk.model.NetworkError,
        val code: Int
    ) : NetworkException() {
        companion object {
            const val UNAUTHORIZED_CODE = 401
        }

        fun isClientError(): Boolean {
            // The ranges are inclusive, so 400 and 499 both count as client errors.
            return code in 400..499
        }

        fun isServerError(): Boolean {
            return code in 500..599
        }

        fun isUnAuthorizedCode(): Boolean = code == UNAUTHORIZED_CODE
    }

    data class ConnectError(val error : IOException): NetworkException()

    data class UnknownHostError(val error: Throwable?): NetworkException()
}
