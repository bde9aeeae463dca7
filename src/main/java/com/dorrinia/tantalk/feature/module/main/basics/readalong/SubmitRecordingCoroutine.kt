/*
 * Uploads a recorded WAV file for one sentence as a multipart request with three text fields. On
 * success it posts the response data to uploadResult. On failure it sets loadingScore; for any
 * error other than cancellation it also shows a re-record message and rethrows.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Wraps a string as a text/plain request body for the three id fields.
 */
private fun String.toTextBody() = toRequestBody("text/plain".toMediaTypeOrNull())

class SubmitRecordingCoroutine(
    private val viewModel: ReadAlongViewModel,
    private val sentenceId: String,
    private val vocTypeId: String,
    private val vocId: String,
    private val wavPath: String
) {

    suspend operator fun invoke() {
        // This is set before the request starts, so followUpId already names this sentence while
        // the upload runs, and it stays set if the upload fails.
        viewModel.followUpId.value = sentenceId
        val resp = try {
            c_2.s().uploadVocabularyRecording(
                vocTypeId.toTextBody(),
                vocId.toTextBody(),
                sentenceId.toTextBody(),
                BaseRepository.buildMultipartBody(File(wavPath))
            )
        } catch (e: Throwable) {
            // This runs for every failure, cancellation included, so loadingScore always ends up
            // naming the sentence.
            viewModel.loadingScore.value = sentenceId
            if (e !is CancellationException) {
                viewModel.showErrorMessage(
                    StringUtils.getString(R.string.label_rating_generation_failed_please_re_record)
                )
                throw e
            }
            // On cancellation the method returns normally with no message, and uploadResult is
            // left unchanged.
            return
        }
        viewModel.uploadResult.value = resp.data
    }
}
