/*
 * Runs the translation fetch under the view model's timeout. Results are applied with
 * TranslationApplier, and a timeout is reported through TranslationTimeoutHandler.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

internal class TranslationSyncTask(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke() {
        viewModel.runTranslationWithTimeout(
            apply = TranslationApplier(viewModel),
            onTimeout = TranslationTimeoutHandler(viewModel),
        )
    }
}
