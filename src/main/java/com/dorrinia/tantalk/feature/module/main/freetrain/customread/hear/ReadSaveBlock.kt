package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import kotlinx.coroutines.CoroutineScope

/**
 * Launch block for BaseUtils.launchInViewModelScope: refreshes whether the practice has scores
 * (loadExistScores), the one value of the hear model that changes after it is built.
 */
class ReadSaveBlock(
    private val viewModel: CustomReadHearViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadExistScores()
    }
}
