/*
 * Passes a non-null upload result to onUploadResult with the flag true.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import com.dorrinia.tantalk.model.UploadRecordingResult

suspend fun ReadAlongActivity.uploadRecordingJob(result: UploadRecordingResult?) {
    onUploadResult(result!!, true)
}
