/*
 * Performs the screen's first load: it reads settings, fetches the practice detail and publishes
 * its sentences. loadStatus moves to Loading, then to Success or Failure.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.LoadStatus

internal class InitialLoadTask(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadStatus.value = LoadStatus.Loading
        // Any exception thrown by loadInitialData, including one from the repository request, goes
        // to the failure branch instead of propagating.
        runCatching { loadInitialData() }
            .onSuccess { viewModel.loadStatus.value = LoadStatus.Success(Unit) }
            .onFailure { b_2.k(it, viewModel.loadStatus) }
    }

    private suspend fun loadInitialData() {
        viewModel.translationSettings.value = viewModel.appSettingUseCase.getCustomReadTranslationSettings()
        viewModel.customReadSettings.value = viewModel.appSettingUseCase.getCustomReadSettings()
        // loaded is set before the network request, so it stays true even if requestData throws
        // afterwards.
        viewModel.loaded.value = true
        val detail = viewModel.repository.requestData(viewModel.diyPracticeId)
        viewModel.customReadHearUiModel = detail.diyPracticeDetail.toCustomReadHearUiModel()
        viewModel.sentenceListLive.value = viewModel.customReadHearUiModel.sentenceList
        viewModel.sentenceCount = viewModel.customReadHearUiModel.sentenceList.size
        // Fetch missing translations in the background
        if (
            viewModel.customReadHearUiModel.sentenceList
                .any { it.translation.isBlank() }
        ) {
            viewModel.translationStatus.value = LoadStatus.Loading
            // The missing-translation fetch is launched separately so it does not delay Success.
            // translationStatus was set to Loading first so that observers see the fetch as
            // pending.
            viewModel.launchInViewModelScope { TranslationSyncTask(viewModel)() }
        }
        if (viewModel.isTranslationMode()) {
            viewModel.startTranslationSync()
        } else {
            viewModel.persistSentences()
        }
    }
}
