/*
 * Checks the current content. If the check passes, it either raises an error event when index is 0
 * or starts practice creation in the view model's scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.core.base.BaseUtils

suspend fun validatePractice(viewModel: CustomReadEditorViewModel) {
    // Nothing happens while no sentences are set.
    val value = viewModel.sentences.value ?: return
    if (viewModel.checkAndSubmit(value.content)) {
        if (viewModel.index == 0) {
            viewModel.mutableErrorEvent.value = true
        } else {
            // Creation runs as a separate coroutine, so validatePractice returns before the
            // request finishes.
            BaseUtils.launchInViewModelScope(viewModel) {
                createPractice(viewModel)
            }
        }
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class ValidatePracticeCoroutine(
    private val viewModel: CustomReadEditorViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        validatePractice(viewModel)
    }
}
