/*
 * Sets the load status to loading, fetches the vocabulary types for practiceType, and publishes
 * the type list as success.
 */
package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.LoadStatus

suspend fun PracticeVocTypesViewModel.fetchPracticeTypes() {
    mutableLoadStatus.value = LoadStatus.Loading

    val response = try {
        c_2.s().getPracticeTypes(practiceType)
    } catch (e: Throwable) {
        b_2.k(e, mutableLoadStatus)
        // After the error is reported, it is rethrown to the caller.
        throw e
    }
    mutableLoadStatus.value = LoadStatus.Success(response.data.vocabularyTypeList)
}
