package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import kotlin.coroutines.cancellation.CancellationException

/**
 * Only isExistScores is taken from the freshly mapped detail; other fields stay unchanged.
 */
suspend fun CustomReadHearViewModel.loadExistScores() {
    // Any failure other than cancellation is swallowed; the flag keeps its previous value.
    runCatching {
        customReadHearUiModel.isExistScores =
            repository.requestData(practiceId).diyPracticeDetail.toCustomReadHearUiModel().isExistScores
    }.onFailure { if (it is CancellationException) throw it }
}
