/*
 * Forwards speech recognizer events into coroutines started by BaseUtils.launch with the view
 * model. Text runs OnSpeechTextLambda with code and sentence, errors run OnSpeechErrorLambda with
 * code, and start runs OnSpeechStartLambda. Audio bytes are dropped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SpeechCallback
import com.dorrinia.tantalk.model.ReadSentenceUiModel

internal class VerifyResultCallback(
    private val viewModel: CustomReadDetailViewModel,
    private val code: Int,
    private val sentence: ReadSentenceUiModel,
) : SpeechCallback {
    override fun onText(text: String) {
        BaseUtils.launch(viewModel) { OnSpeechTextLambda(viewModel, code, sentence, text)() }
    }

    override fun onAudio(audio: ByteArray) {
    }

    override fun onError(e: Throwable) {
        BaseUtils.launch(viewModel) { OnSpeechErrorLambda(e, viewModel, code)() }
    }

    override fun onStart() {
        BaseUtils.launch(viewModel) { OnSpeechStartLambda(viewModel)() }
    }
}
