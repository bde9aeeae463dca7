/*
 * On the main thread, marks the current user message's score as Failed with the speech-to-text
 * content error code and republishes the message through mutableCorrection.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import socket.ScoreErrorCode

class SttFailureJob(private val viewModel: ChatViewModel): ViewModelJob {
    class SttFailureUpdate(private val viewModel: ChatViewModel): Runnable {
        override fun run() {
            // 语音转写发生异常，scoreState 为 Failed
            viewModel.userMessage?.evaluateData?.scoreState = ScoreState.Failed(ScoreErrorCode.STT_RESPONSE_CONTENT_ERROR.value)
            // No error text is shown here, and a null userMessage skips the publish.
            viewModel.mutableCorrection.value = viewModel.userMessage ?: return
        }
    }

    override suspend fun run() {
        withContext(Dispatchers.Main) {
            SttFailureUpdate(viewModel).run()
        }
    }

}
