/*
 * Saves the new dialect id, but has no runCatching, so any exception from the write reaches the
 * caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

class SetDictDialectJob(private val viewModel: ChatViewModel, private val newDictDialectId: String) :
    ViewModelJob {

    override suspend fun run() {
        viewModel.appSettingUseCase.updateDialectId(newDictDialectId)
    }

}
