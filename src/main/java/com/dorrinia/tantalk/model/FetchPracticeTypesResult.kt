/*
 * Response wrapper holding vocabulary types parsed from the vocabulary_type_list array.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchPracticeTypesResult(
    @SerializedName("vocabulary_type_list") val vocabularyTypeList: List<VocabularyType>
)
