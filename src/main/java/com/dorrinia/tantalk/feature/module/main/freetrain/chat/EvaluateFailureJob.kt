/*
 * Reports a failed evaluation on the main thread: it shows an error string, marks the current user
 * message's score as Failed with the ISE response code, and republishes that message through
 * mutableCorrection.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import socket.ScoreErrorCode

class EvaluateFailureJob(private val viewModel: ChatViewModel): ViewModelJob {
    class EvaluateFailureUpdate(private val viewModel: ChatViewModel): Runnable {
        override fun run() {
            viewModel.showErrorRes(R.string.label_evaluate_failed)
            // scoreState 为 Failed
            viewModel.userMessage?.evaluateData?.scoreState = ScoreState.Failed(ScoreErrorCode.ISE_RESPONSE_ERROR.value)
            // A null userMessage returns here, so the error text still shows but nothing is
            // published.
            viewModel.mutableCorrection.value = viewModel.userMessage ?: return
        }
    }

    override suspend fun run() {
        // The update shows UI and sets mutableCorrection.value, so it runs on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            EvaluateFailureUpdate(viewModel).run()
        }
    }
}
