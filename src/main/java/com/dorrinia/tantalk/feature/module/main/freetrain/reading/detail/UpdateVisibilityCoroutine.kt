/*
 * Changes the record's visibility on the server while a loading indicator shows. It then stores
 * the new state, posts an UPDATE_PRIVATE event, shows a success message and reloads the record.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.UpdateRecordVisibilityBody
import com.dorrinia.tantalk.model.MessageType

suspend fun AmReadingDetailViewModel.updateVisibility(isVisible: Boolean) {
    showLoading()
    try {
        // The body carries the private flag, so isVisible true sends false.
        c_2.s().setRecordPrivate(
            recordId, UpdateRecordVisibilityBody(
                !isVisible
            )
        )
    } catch (exception: Throwable) {
        val errorMessage = StringUtils.getString(R.string.label_update_private_failed_tips)
        showErrorMessage(errorMessage)
        // The exception is rethrown after the failure message, so the state update and hideLoading
        // below are skipped.
        throw exception
    }
    listData.value = isVisible
    postUpdateEvent(recordId, MessageType.UpdateRecord.UpdateType.UPDATE_PRIVATE)

    val message = when (isVisible) {
        true -> R.string.label_update_record_public_success_tips
        else -> R.string.label_update_record_private_success_tips
    }
    showErrorMessage(StringUtils.getString(message))
    prepareRecord()
    hideLoading()
}
