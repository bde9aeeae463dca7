/*
 * Holds one URL, so that a later call downloads it through the shared API client and returns the
 * raw Retrofit response.
 */
package com.dorrinia.tantalk.feature.usecase.download

import com.dorrinia.tantalk.ServiceLocator

import okhttp3.ResponseBody

import retrofit2.Response

class FetchUrlLambda(
    private val url: String,
) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return ServiceLocator.tantalkApi().downloadFile(url)
    }
}
