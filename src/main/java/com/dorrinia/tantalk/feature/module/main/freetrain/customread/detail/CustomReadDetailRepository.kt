/*
 * Wraps two backend calls for a custom reading practice: fetching its detail, and uploading one
 * recorded file. Each returns only the data field of the response.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.FetchDiyPracticeDetailResult
import java.io.File
import okhttp3.RequestBody.Companion.toRequestBody

class CustomReadDetailRepository : BaseRepository() {
    suspend fun fetchDetailData(practiceId: String): FetchDiyPracticeDetailResult =
        c_2.s().getDiyPracticeDetail(practiceId = practiceId).data

    suspend fun uploadRecording(
        practiceId: String,
        fileName: String,
        filePath: String
    ): com.dorrinia.tantalk.model.UploadRecordingResult {
        // The practice id and the file name are sent as plain request-body parts, and the file
        // name fills sentenceId. The file at filePath becomes the parts through
        // buildMultipartBody.
        val response = c_2.s().uploadPracticeRecording(
            listId = practiceId.toRequestBody(),
            sentenceId = fileName.toRequestBody(),
            parts = buildMultipartBody(File(filePath))
        )
        return response.data
    }
}
