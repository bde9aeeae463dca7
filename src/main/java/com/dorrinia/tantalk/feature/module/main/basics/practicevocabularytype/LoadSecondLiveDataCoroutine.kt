package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

/**
 * Replaces the second dialog value with whatever loadSecond returns.
 */
suspend fun PracticeVocTypesViewModel.loadSecondConfigDialog() {
    secondConfigDialog.value = dialogConfigUseCase.loadSecond()
}
