/*
 * Maps a Throwable from a Retrofit call onto a NetworkException. It returns null for anything that
 * is not an I/O or HTTP failure.
 */
@file:JvmName("NetworkExceptionKt")

package com.dorrinia.tantalk.model

import java.io.IOException
import java.net.UnknownHostException

import org.json.JSONObject

import retrofit2.HttpException

fun Throwable.parseNetworkException(): NetworkException? {
    // UnknownHostException is a subclass of IOException, so its branch must come first or it would
    // become a ConnectError.
    return when(this) {
        is UnknownHostException -> {
            NetworkException.UnknownHostError(this)
        }
        is IOException -> NetworkException.ConnectError(this)
        is HttpException -> {
            val code = code()
            // A zero-length error body skips parsing. Otherwise only the first element of the
            // body's "errors" array is read. Any failure there, such as a missing body, bad JSON,
            // or a missing message or code, yields null.
            val errorResponse = if (response()?.errorBody()?.contentLength() == 0L) {
                null
            } else {
                try {
                    val errorJson = response()?.errorBody()!!.string()
                    val firstErrorJSON = JSONObject(errorJson).getJSONArray("errors")[0].toString()
                    val error = JSONObject(firstErrorJSON)
                    // "info" is optional in the error payload
                    val info = try {
                        error.getString("info")
                    } catch (e: Throwable) {
                        null
                    }
                    NetworkError(info, error.getString("message"), error.getString("code"))
                } catch (e: Exception) {
                    null
                }
            }
            // When no body was parsed, a placeholder carries the HTTP status as its code. For
            // example, a 503 gives code "503" with an empty message.
            val parsedError = errorResponse ?: NetworkError(null, "", code.toString())
            NetworkException.ApiError(parsedError, code)
        }
        else -> null
    }
}
