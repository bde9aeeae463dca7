/*
 * Waits until the user's score leaves Empty, then on the main thread launches grammar evaluation
 * and republishes the current user message as a retry event.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WaitForScoreJob(private val user: ChatMessage.User, private val viewModel: ChatViewModel): ViewModelJob {

    class NotifyUserChangedUpdate(private val viewModel: ChatViewModel, private val user: ChatMessage.User):
        Runnable {
        override fun run() {
            viewModel.launchInViewModelScope(EvaluateGrammarSuspend(viewModel, user))
            // 唤醒User的重试订阅
            viewModel.mutableRetryEvent.value = viewModel.userMessage ?: return
        }
    }

    override suspend fun run() {
        // 如果用户没有录音文件，则不需要等待
        if (user.recordingFilePath != null) while (user.evaluateData.scoreState is ScoreState.Empty) delay(50L)

        withContext(Dispatchers.Main) {
            NotifyUserChangedUpdate(viewModel, user).run()
        }
    }

}
