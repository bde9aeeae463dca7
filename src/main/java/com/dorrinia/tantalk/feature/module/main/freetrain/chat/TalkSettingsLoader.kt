/*
 * Loads whichever of the talk setting options, talk setting and read settings are still null, then
 * publishes the options as the submit event.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.coroutines.CoroutineScope

class TalkSettingsLoader(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // load only what has not been loaded yet, then publish the options
        if (viewModel.talkSettingOptions == null) {
            viewModel.loadTalkSettingOptions()
        }
        if (viewModel.talkSetting == null) {
            viewModel.loadTalkSetting()
        }
        if (viewModel.readSettings == null) {
            viewModel.loadReadSettings()
        }
        // If loading left the options null, this throws and nothing is published.
        val options = viewModel.talkSettingOptions
            ?: throw UninitializedPropertyAccessException("lateinit property talkSettingOptions has not been initialized")
        viewModel.mutableSubmitEvent.value = options
    }
}
