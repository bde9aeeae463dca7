/*
 * Saves the translation on/off flag to app settings. translationSettings must already be set, as
 * InitialLoadTask does, or the !! throws.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

internal class TranslationSettingsSaver(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke() {
        val snapshot = viewModel.translationSettings.value!!
        viewModel.appSettingUseCase.updateCustomReadTranslation(snapshot.isOpen, null)
    }
}
