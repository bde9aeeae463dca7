/*
 * Vocabulary entry and its id from Gson, with its spoken sentences read from sentence_list.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class SpokenScene(
    @SerializedName("vocabulary_id")
    val vocabularyId: String,
    @SerializedName("vocabulary")
    val vocabulary: String,
    @SerializedName("sentence_list")
    val spokenSentenceList: List<SpokenSentence>
)
