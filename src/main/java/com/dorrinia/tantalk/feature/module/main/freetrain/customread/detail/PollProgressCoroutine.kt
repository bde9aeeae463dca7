/*
 * Copies chatManager.maxLevel into volumeLiveData every 500 ms while chatManager reports
 * recording, and returns once recording stops.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import kotlinx.coroutines.delay

class PollProgressCoroutine(
    private val viewModel: CustomReadDetailViewModel
) {
    suspend fun pollProgress() {
        while (viewModel.chatManager.isRecording) {
            viewModel.volumeLiveData.value = viewModel.chatManager.maxLevel
            delay(500)
        }
    }
}
