package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the first dialog value with the common practice free-user limit dialog.
 */
suspend fun PracticeVocTypesViewModel.loadFirstConfigDialog() {
    firstConfigDialog.value = dialogConfigUseCase.getCommonPracticeFreeUserLimit2()
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class LoadFirstLiveDataCoroutine(
    private val viewModel: PracticeVocTypesViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadFirstConfigDialog()
    }
}
