package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the second dialog value with the slang practice free-user limit dialog.
 */
suspend fun PracticeVocTypesViewModel.loadSecondConfigDialog() {
    secondConfigDialog.value = dialogConfigUseCase.getSlangPracticeFreeUserLimit2()
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class LoadSecondLiveDataCoroutine(
    private val viewModel: PracticeVocTypesViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSecondConfigDialog()
    }
}
