/*
 * Submits a leave-message for a record, then either refreshes the detail and publishes the result
 * through progressData, or passes the failure to b_2.k with progressData.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.model.LeaveMessageInfo
import com.dorrinia.tantalk.model.LoadStatus
import java.io.File

suspend fun AmReadingDetailViewModel.submitLeaveMessage(
    recordId: String,
    comment: String,
    recordingFile: File,
    recordingDuration: Long?
) {
    showMessage(null)
    runCatching {
        repository.sendLeaveMessage(recordId, comment, recordingFile, recordingDuration)
    }.onSuccess {
        prepareDetail()
        progressData.value = LoadStatus.Success(it)
    }.onFailure {
        b_2.k(it, progressData)
    }
    // Runs after either outcome, so loading is hidden on success and on failure alike.
    hideLoading()
}
