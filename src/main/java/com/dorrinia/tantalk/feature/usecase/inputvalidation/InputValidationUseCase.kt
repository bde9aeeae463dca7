package com.dorrinia.tantalk.feature.usecase.inputvalidation

import settings.AppSettings

import com.bumptech.glide.c_2

class InputValidationUseCase {
    /** Fetch sensitive words from server and cache them. */
    suspend fun fetchSensitiveWords() {
        val settings = AppSettings.appSession.getInstance()
        val response = c_2.s().getSwConfig()
        val data = response.data
        // If anything above throws, the error reaches the caller and the cached words stay as they
        // were.
        settings.sensitiveWords = data.sw
    }
}
