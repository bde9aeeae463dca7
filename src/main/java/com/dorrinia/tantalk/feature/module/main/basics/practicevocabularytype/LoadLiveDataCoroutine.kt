package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

/**
 * Replaces the first dialog value with whatever loadFirst returns.
 */
suspend fun PracticeVocTypesViewModel.loadFirstConfigDialog() {
    firstConfigDialog.value = dialogConfigUseCase.loadFirst()
}
