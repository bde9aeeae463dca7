/*
 * On the main dispatcher, shows the evaluate-failed error and marks the current user message's
 * score as Failed with the ISE_GENERATE_FAILED code. It then republishes that message through
 * mutableCorrection so observers redraw. If userMessage is null, only the error is shown.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import socket.ScoreErrorCode

private suspend fun ChatViewModel.startEvaluate() {
    withContext(Dispatchers.Main) {
        showErrorRes(R.string.label_evaluate_failed)
        userMessage?.evaluateData?.scoreState = ScoreState.Failed(ScoreErrorCode.ISE_GENERATE_FAILED.value)
        userMessage?.also {
            mutableCorrection.value = it
        }
    }
}
