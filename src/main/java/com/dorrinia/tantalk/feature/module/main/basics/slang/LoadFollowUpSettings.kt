/*
 * Reads the pronunciation setting and the custom read settings, then publishes them together as
 * one follow-up setting parameter object on the view model.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment

internal class LoadFollowUpSettings(
    private val viewModel: SlangViewModel
) {

    suspend operator fun invoke() {
        viewModel.errorsMutable.value = ReadAlongSettingDialogFragment.FollowUpSettingParams(
            viewModel.appSettingUseCase.getPronunciationSetting2(),
            viewModel.appSettingUseCase.getCustomReadSettings(),
        )
    }

}
