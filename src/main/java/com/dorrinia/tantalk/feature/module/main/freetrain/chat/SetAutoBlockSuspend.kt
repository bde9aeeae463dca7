package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/**
 * Failures are swallowed; status updates only if saving succeeds.
 */
private suspend fun ChatViewModel.setAutoBlock(isAutoBlock: Boolean) {
    runCatching {
        appSettingUseCase.updateTalkFlagTwo(isAutoBlock)
        mutableStatus.value = isAutoBlock
    }
}
