/*
 * Asks for a grammar evaluation of a user message and publishes the message through
 * mutableCorrection before the call and again with the outcome. The class at the bottom wraps this
 * as a coroutine launch block.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.FetchEvaluateBody

private suspend fun ChatViewModel.evaluateGrammar(userMessage: ChatMessage.User) {
    mutableCorrection.value = userMessage
    // With no id, the message has already been published above, and its evaluation states are left
    // untouched.
    val conversationId = userMessage.id ?: return
    // runCatching keeps a failure from skipping the state updates below, so the UI shows Failed
    // before the error propagates.
    val result = runCatching {
        c_2.s().evaluateGrammar(
            body = FetchEvaluateBody(
                conversationId = getCurrentText(),
                messageId = conversationId
            )
        ).data
    }
    if (result.isSuccess) {
        userMessage.evaluateData.grammarState = GrammarState.Success(result.getOrThrow())
        userMessage.evaluateState = EvaluateState.Result(isShow = true)
        mutableCorrection.value = userMessage
    }
    if (result.exceptionOrNull() != null) {
        userMessage.evaluateData.grammarState = GrammarState.Failed
        userMessage.evaluateState = EvaluateState.Result(isShow = true)
        mutableCorrection.value = userMessage
        // Rethrows the captured failure to the launcher only after the message has been marked
        // Failed and republished.
        throw result.exceptionOrNull() ?: return
    }
}

/** Launch block: evaluates the grammar of [user] (WaitForScoreJob starts it once the score is in). */
class EvaluateGrammarSuspend(private val viewModel: ChatViewModel, private val user: ChatMessage.User) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.evaluateGrammar(user)
}
