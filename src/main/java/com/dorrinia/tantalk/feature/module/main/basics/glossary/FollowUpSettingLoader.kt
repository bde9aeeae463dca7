/*
 * Builds the follow-up reading parameters from the stored pronunciation setting and custom read
 * settings, then publishes them through the view model's followUpSetting value.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment

internal class FollowUpSettingLoader(
    private val model: GlossaryViewModel
) {
    suspend operator fun invoke() {
        model.followUpSetting.value = ReadAlongSettingDialogFragment.FollowUpSettingParams(
            pronunciationSetting = model.appSettingUseCase.getPronunciationSetting(),
            customReadSettings = model.appSettingUseCase.getCustomReadSettings()
        )
    }
}
