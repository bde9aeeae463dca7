/*
 * Suspending callable that stores the voice name id, with runCatching discarding any exception
 * thrown by updateVoiceNameId.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

internal class SaveVoiceNameLambda(
    private val viewModel: CustomReadDetailViewModel,
    private val newVoiceNameId: String
) {
    suspend operator fun invoke() {
        runCatching { viewModel.appSettingUseCase.updateVoiceNameId(newVoiceNameId) }
    }
}
