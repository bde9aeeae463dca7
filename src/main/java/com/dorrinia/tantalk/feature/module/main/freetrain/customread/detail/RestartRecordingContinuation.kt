/*
 * Cancels any still-active score job, stores a new PollProgressCoroutine job launched in the view
 * model's scope, then starts the recording controller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.core.base.BaseUtils

class RestartRecordingContinuation(
    private val model: CustomReadDetailViewModel,
) {
    suspend operator fun invoke() {
        if (model.scoreJob?.isActive == true) {
            model.scoreJob?.cancel()
        }
        model.scoreJob = BaseUtils.launchInViewModelScope(model, PollProgressCoroutine(model))
        model.recordingController.start()
    }
}
