/*
 * Uploads a WAV recording for one sentence as a multipart request and updates the view model with
 * the result. The sentence is marked as uploading first. Success enables the tag and stores the
 * returned score, while failure marks the sentence as failed.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import com.dorrinia.tantalk.core.base.BaseRepository
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** 上传录音 */
internal class UploadRecordingAction(
    private val model: SpokenViewModel,
    private val sentenceId: String,
    private val vocTypeId: String,
    private val vocId: String,
    private val wavPath: String,
    private val spokenTag: String
) {

    suspend fun run() {
        model.uploadingSentenceId.value = sentenceId
        runCatching {
            com.bumptech.glide.c_2.s().uploadVocabularyRecording(
                practiceVocabularyTypeId = vocTypeId.toRequestBody(),
                practiceVocabularyId = vocId.toRequestBody(),
                sentenceId = sentenceId.toRequestBody(),
                parts = BaseRepository.buildMultipartBody(File(wavPath))
            )
        }.onSuccess {
            model.enabledStates[spokenTag] = true
            model.scoreLiveData.value = it.data
        }.onFailure {
            model.failedSentenceId.value = sentenceId
            // Rethrown so the caller still receives the error after the failed state is set.
            throw it
        }
    }
}
