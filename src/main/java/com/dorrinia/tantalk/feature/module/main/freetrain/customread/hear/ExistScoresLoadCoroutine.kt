package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

/**
 * Only isExistScores is taken from the freshly mapped detail; other fields stay unchanged.
 */
suspend fun CustomReadHearViewModel.loadExistScores() {
    // Any failure is swallowed; the flag keeps its previous value.
    runCatching {
        customReadHearUiModel.isExistScores =
            repository.requestData(practiceId).diyPracticeDetail.toCustomReadHearUiModel().isExistScores
    }
}
