package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer as AudioPlayListener
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import kotlinx.coroutines.CoroutineScope

/**
 * Records one sentence of the list with the view model's recorder and sends the take for scoring
 * when it ends; a failed take marks the sentence as the failing one.
 */
class RecordRepository(
    private val mViewModel: CustomReadDetailViewModel,
    private val sentenceId: String,
    private val recordingManager: AudioPlayListener?,
    private val sceneId: String,
    private val recordingPermissionHandler: AppCompatActivity?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sentence = mViewModel.customReadDetailUiModel.sentenceList
            .firstOrNull { it.sentenceId == sentenceId && it.listId == sceneId } ?: return
        mViewModel.chatManager.start(scope, object : VoiceRecorder.OnEndRecordingListener {
            override fun onStart(scope: CoroutineScope) {}

            override fun onEnd(tmpPath: String) {
                // The take ends after this task's own scope has completed: the upload runs in the view model's.
                com.dorrinia.tantalk.core.base.BaseUtils.launchInViewModelScope(mViewModel) { CustomReadDetailViewModel.uploadRecording(mViewModel, sentence, tmpPath) }
            }

            override fun onError(e: Exception) {
                mViewModel.errorSentenceId.postValue(sentenceId)
            }
        })
    }
}
