/*
 * Uploads a recorded WAV file for scoring as a suspend function value bound to one sentence,
 * reporting progress through the view model. It sets currentSentenceId before the request,
 * scoreData on success and errorSentenceId on failure.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Shared media type for the three plain-text form fields.
 */
private val TEXT_PLAIN = "text/plain".toMediaTypeOrNull()

class UploadRecordingCoroutine(
    private val model: SentenceScoringViewModel,
    private val sentenceId: String,
    private val vocTypeId: String,
    private val vocId: String,
    private val wavPath: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        model.currentSentenceId.value = sentenceId
        // runCatching also captures cancellation, which then goes through the failure branch and
        // is rethrown.
        val result = runCatching {
            c_2.s().uploadVocabularyRecording(
                vocTypeId.toRequestBody(TEXT_PLAIN),
                vocId.toRequestBody(TEXT_PLAIN),
                sentenceId.toRequestBody(TEXT_PLAIN),
                BaseRepository.buildMultipartBody(File(wavPath))
            )
        }
        if (result.isSuccess) {
            model.scoreData.value = result.getOrThrow().data
        }
        // The failure is recorded in errorSentenceId and then rethrown, so the caller's coroutine
        // still sees the exception.
        result.exceptionOrNull()?.let { t ->
            model.errorSentenceId.value = sentenceId
            throw t
        }
    }
}
