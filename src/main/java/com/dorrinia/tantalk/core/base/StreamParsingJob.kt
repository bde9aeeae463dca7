/*
 * Runs a request whose body is read line by line, passing each parsed line to the listener as it
 * arrives and then the response headers. A failed HTTP status is raised as HttpException without
 * reading the body.
 */
package com.dorrinia.tantalk.core.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class StreamParsingJob(
    private val streamParsingListener: RequestCallback,
    private val request: suspend () -> Response<ResponseBody>,
    private val parseLine: (String) -> String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        streamParsingListener.hideLoading()
        val response = request()
        if (!response.isSuccessful) {
            streamParsingListener.showLoading()
            throw HttpException(response)
        } else {
            // A null body skips both line delivery and onResponse. The use blocks close the body
            // and reader even if parsing or a callback throws.
            response.body()?.use {
                it.byteStream().bufferedReader().use { reader ->
                    // Each line is parsed; only lines read while the scope is still active are delivered
                    while (true) {
                        val content: String? = reader.readLine()
                        val parsedContent = parseLine(content ?: "")
                        if (content == null || !scope.isActive) break
                        streamParsingListener.showToast(parsedContent)
                    }
                    streamParsingListener.onResponse(response.headers())
                }
            }
        }
    }

}
