/*
 * Fetches the practice detail through recordingUploader and maps it to the UI model. Progress goes
 * out through loadingState as Loading, then either Success with the sentence list or Failure with
 * the error.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.model.LoadStatus

class LoadDetailCoroutine(
    private val viewModel: CustomReadDetailViewModel
) {
    suspend fun loadDetail() {
        viewModel.loadingState.value = LoadStatus.Loading
        val result =
            runCatching {
                viewModel.recordingUploader
                    .fetchDetailData(viewModel.practiceId)
                    .diyPracticeDetail
                    .toCustomReadDetailUiModel()
            }
        result.onSuccess { detail ->
            val shouldHideSentenceTranslation =
                viewModel.customReadSettings.setting.features.hideEnglish
            // A sentence is hidden only when hideEnglish is on and it has no scoreInfo. For
            // example, with hideEnglish true, a scored sentence stays visible.
            detail.sentenceList.forEach { sentence ->
                sentence.isHidden = shouldHideSentenceTranslation && sentence.scoreInfo == null
            }
            viewModel.customReadDetailUiModel = detail
            viewModel.loadingState.value = LoadStatus.Success(detail.sentenceList)
        }
        result.onFailure { err ->
            viewModel.loadingState.value = LoadStatus.Failure(err)
            // After Failure is recorded, the error is rethrown so the calling coroutine fails too.
            throw err
        }
    }
}
