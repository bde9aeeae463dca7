/*
 * Uploads the recorded WAV with the current sentence id as plain-text metadata, setting dialog to
 * Loading, then to Success or to the failure via b_2.k. A failure is then rethrown to the caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.model.LoadStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class UploadReadingRecording(private val model: AmReadingViewModel, private val wavPath: String) {
    suspend operator fun invoke() {
        model.dialog.setValue(LoadStatus.Loading)

        // 获取当前详情数据
        val detail = model.currentDetail()
        val result = kotlin.runCatching {
            val file = File(wavPath)
            // A missing detail, sentence or id becomes an empty string, so the upload still runs
            // with empty metadata.
            val metaData = detail?.dailySentence?.sentenceId.orEmpty()
            model.sentenceRepository.uploadRecording(file, metaData.toRequestBody("text/plain".toMediaType()))
        }

        result.onSuccess {
            model.dialog.setValue(LoadStatus.Success(it))
        }
        result.onFailure {
            b_2.k(it, model.dialog)
            throw it
        }
    }
}
