/*
 * Refetches the practice types and publishes the one matching typeId to updatedVocabularyType;
 * with no match, the current value is left unchanged.
 */
package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import com.bumptech.glide.c_2

suspend fun PracticeVocTypesViewModel.findVocabularyType(typeId: String) {
    val response = c_2.s().getPracticeTypes(practiceType)
    val vocabularyType = response.data.vocabularyTypeList.find { it.typeId == typeId }
    if (vocabularyType == null) return
    updatedVocabularyType.value = vocabularyType
}
