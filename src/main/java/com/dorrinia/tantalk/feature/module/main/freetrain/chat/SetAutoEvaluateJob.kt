/*
 * Saves the auto-evaluate choice through updateTalkFlagThree, and runCatching drops any failure
 * from the write.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

class SetAutoEvaluateJob(private val viewModel: ChatViewModel, private val isAutoEvaluate: Boolean) :
    ViewModelJob {

    override suspend fun run() {
        runCatching {
            viewModel.appSettingUseCase.updateTalkFlagThree(isAutoEvaluate)
        }
    }

}
