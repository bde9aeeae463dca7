/*
 * Runs the AI audio fetch under the view model's timeout. Results are applied with AiAudioApplier,
 * and a timeout is reported through AiAudioTimeoutHandler.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

internal class AiAudioSyncTask(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke() {
        viewModel.runAiAudioWithTimeout(
            apply = AiAudioApplier(viewModel),
            onTimeout = AiAudioTimeoutHandler(viewModel),
        )
    }
}
