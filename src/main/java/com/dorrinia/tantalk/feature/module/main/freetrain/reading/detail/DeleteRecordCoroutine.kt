/*
 * Extension that marks the view model's recordId as deleted through setRecordDeleted, with loading
 * shown around the call.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.DeleteDailySentenceRecordBody

suspend fun AmReadingDetailViewModel.deleteRecord() {
    showLoading()
    val service = com.bumptech.glide.c_2.s()
    val body = DeleteDailySentenceRecordBody()
    try {
        service.setRecordDeleted(
            recordId,
            body
        )
    } finally {
        // Loading is hidden once setRecordDeleted returns or fails.
        hideLoading()
    }
    // Reached only if setRecordDeleted returns normally; a thrown error skips this message and the
    // toastEvent update.
    showErrorRes(R.string.label_am_reading_has_been_deleted)
    toastEvent.value = true
}
