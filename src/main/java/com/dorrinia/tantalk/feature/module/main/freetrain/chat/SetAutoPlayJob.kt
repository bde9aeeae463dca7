/*
 * Saves the auto-play choice through updateTalkFlagOne, and runCatching discards any failure from
 * the write.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

class SetAutoPlayJob(private val viewModel: ChatViewModel, private val isAutoPlay: Boolean) : ViewModelJob {

    override suspend fun run() {
        runCatching {
            viewModel.appSettingUseCase.updateTalkFlagOne(isAutoPlay)
        }
    }

}
