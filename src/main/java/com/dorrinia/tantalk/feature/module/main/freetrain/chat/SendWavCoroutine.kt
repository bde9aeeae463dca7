/*
 * Finishes a voice recording by telling the socket to close or end the current audio. It then
 * queues a Waiting user message for the recorded file and marks the user as speaker. Short
 * recordings still get a queued message. After a 1.5 second wait, the speaker is cleared and the
 * too-short flag is raised.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.TalkSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject
import socket.MessageType2
import app.settings.AppSettings

class SendWavCoroutine(private val viewModel: ChatViewModel, private val wavPath: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // recordings shorter than 500 ms are closed instead of ended
        val weAreTooFastBitch = System.currentTimeMillis() - viewModel.startTime < 500L
        if (weAreTooFastBitch) {
            // A missing audio id is sent as an empty uuid, and no acknowledgement is attached.
            viewModel.socketManager.emit(MessageType2.AUDIO_CLOSE.value, MessageType2.uuidPayload(
                viewModel.currentAudioId ?: ""
            ), null)
        } else {
            val socketManager = viewModel.socketManager
            val event = MessageType2.AUDIO_END.value
            val uuid = viewModel.currentAudioId ?: ""
            val readSettings: CustomReadSettings = viewModel.appSettingUseCase.getCustomReadSettings()
            val dialectId = readSettings.selectedDialect.id
            // The end event carries the selected dialect id. The acknowledgement is attached only
            // when quotaListener is set; otherwise null is passed.
            socketManager.emit(
                event, JSONObject().apply {
                    put("uuid", uuid)
                    put("dictDialect", dialectId)
                    put("checkTokens", "1")
                }, viewModel.quotaListener?.let { ChatSocketListener(it, 1) }
            )
        }

        val messageState = MessageState.Waiting
        val settings: TalkSetting? = AppSettings.getInstance().getTalkSetting()
        // With no stored talk setting, auto evaluation defaults to on.
        val isAutoEvaluate = settings?.autoEvaluate ?: true
        val mid = ChatViewModel.generateUuid()
        val evaluateState = EvaluateState.Loading
        val m = ChatMessage.User(
            id = null,
            messageState = messageState,
            content = null,
            recordingFilePath = wavPath,
            tag = mid,
            evaluateState = evaluateState,
            isSyncEvaluateState = isAutoEvaluate
        )
        viewModel.pendingQueue.offer(MessageQueueType.Add(m.copy()))
        viewModel.mutableSpeaker.value = ChatMode.USER
        viewModel.userMessage = m
        viewModel.mutableShowEvaluate.value = true

        // The same elapsed-time check as above decides whether the too-short handling runs.
        if (weAreTooFastBitch) {
            delay(1500L)
            viewModel.mutableSpeaker.value = null
            viewModel.mutableTooShort.value = true
        }
    }
}
