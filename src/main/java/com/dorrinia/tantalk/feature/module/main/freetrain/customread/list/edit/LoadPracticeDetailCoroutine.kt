/*
 * Loads one practice for editing: status goes to Loading, the fetched detail becomes an
 * EditPracticeUiModel, a copy is kept in originalPractice, then status becomes Success. An
 * exception from the fetch or the conversion is caught and passed with mutableStatus to b_2.k.
 * LoadPracticeDetailCoroutine runs this as a suspend block and ignores its scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.model.EditPracticeUiModel
import com.dorrinia.tantalk.model.LoadStatus

internal suspend fun EditPracticeViewModel.loadPracticeDetail(practiceId: String) {
    mutableStatus.value = LoadStatus.Loading
    runCatching {
        diyPracticeUseCase.fetchDiyPracticeDetail(practiceId).diyPracticeDetail.toEditPracticeUiModel()
    }.onSuccess { practice ->
        // Keep a snapshot of the loaded practice with its own sentence copies
        originalPractice = EditPracticeUiModel(practice.title, practice.sentences.map { it.copy() })
        // Set after the snapshot, so observers notified of Success already find originalPractice
        // filled.
        mutableStatus.value = LoadStatus.Success(practice)
    }.onFailure { error ->
        b_2.k(error, mutableStatus)
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class LoadPracticeDetailCoroutine(
    private val viewModel: EditPracticeViewModel,
    private val practiceId: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPracticeDetail(practiceId)
    }
}
