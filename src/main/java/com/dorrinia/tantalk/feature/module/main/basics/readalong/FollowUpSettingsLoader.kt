/*
 * Reads the pronunciation setting and then the custom read settings from the view model's settings
 * use case, and publishes both together as one FollowUpSettingParams on settingsSource.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment

class FollowUpSettingsLoader(
    private val viewModel: ReadAlongViewModel
) {

    suspend operator fun invoke() {
        val data = viewModel.settingsSource
        val pronunciationSetting = viewModel.settingsUseCase.getPronunciationSetting()
        val readSettings = viewModel.settingsUseCase.getCustomReadSettings()
        val params = ReadAlongSettingDialogFragment.FollowUpSettingParams(
            pronunciationSetting = pronunciationSetting,
            customReadSettings = readSettings
        )
        // settingsSource changes only after both reads return, so if either one throws, no value
        // is published.
        data.value = params
    }
}
