/*
 * Loads the daily sentence result into the view model's sections state, adds function entrances
 * from the dialog config use case, and caches the result with the cumulative days and the fetch
 * time. With showLoading false, a refresh keeps the current content on screen until Success or
 * Failure replaces it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import com.dorrinia.tantalk.model.LoadStatus
import java.util.Date
import app.collections.o0_2
import app.settings.AppSettings

internal class LoadSentenceCoroutine(
    private val showLoading: Boolean,
    private val viewModel: FreeTrainViewModel,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            viewModel.mutableSections.value = LoadStatus.Loading
        }

        // A failed fetch publishes the failure (the card offers retry) and rethrows to the caller.
        try {
            viewModel.repository.fetchDailySentenceResult().apply {
                // This is set before the cache write on the next line, so the stored copy includes
                // the entrances.
                functionEntrances = viewModel.dialogConfigUseCase.getFunctionEntrances2()
                AppSettings.get().fetchDailySentenceResult = o0_2.q(this)
            }
        } catch (e: Throwable) {
            viewModel.mutableSections.value = LoadStatus.Failure(e)
            throw e
        }.apply {
            // This only runs when the try succeeded, since the catch always rethrows. The
            // timestamp is wall-clock milliseconds.
            with(AppSettings.get()) {
                cumulativeDays = this@apply.cumulativeDays
                getDailySentenceMills = Date().time
            }
        }.also {
            // Success is published last, after the settings have been updated.
            viewModel.mutableSections.value = LoadStatus.Success(it)
        }
    }
}
