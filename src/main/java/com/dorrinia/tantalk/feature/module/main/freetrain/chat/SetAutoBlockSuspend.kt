/*
 * Saves the auto-block setting through appSettingUseCase and then mirrors it into mutableStatus.
 * The class below wraps this as a launch block.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun ChatViewModel.setAutoBlock(isAutoBlock: Boolean) {
    // If the update throws, runCatching swallows the error and mutableStatus keeps its old value,
    // because the assignment comes after the call.
    runCatching {
        appSettingUseCase.updateTalkFlagTwo(isAutoBlock)
        mutableStatus.value = isAutoBlock
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SetAutoBlockSuspend(
    private val viewModel: ChatViewModel,
    private val isAutoBlock: Boolean,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setAutoBlock(isAutoBlock)
    }
}
