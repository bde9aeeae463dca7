package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.dorrinia.tantalk.core.base.launchInViewModelScope

fun AmReadingDetailViewModel.confirmRecord(recordId: String, onResult: (Boolean) -> Unit) {
    launchInViewModelScope {
        runCatching {
            com.bumptech.glide.c_2.s().requestCorrection(recordId)
            Unit
        }.onSuccess {
            onResult.invoke(true)
            // Refetches only after a successful confirm; a failed confirm leaves the shown data as
            // it was.
            fetchRecord()
        }.onFailure {
            onResult.invoke(false)
            // onResult(false) runs before the rethrow, so the caller is told even though the
            // coroutine then fails.
            throw it
        }
    }
}
