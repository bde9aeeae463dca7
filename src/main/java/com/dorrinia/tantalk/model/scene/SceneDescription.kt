package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/** A scene's description: a summary in both languages and its lines. */
data class SceneDescription(
    @SerializedName("description_english")
    val descriptionEnglish: String,
    @SerializedName("description_chinese")
    val descriptionChinese: String,
    @SerializedName("descriptions")
    val descriptions: List<Description>,
    // Id of the spoken description's speech record
    @SerializedName("llm_record_id")
    val llmId: String,
) {
    data class Description(
        @SerializedName("chinese")
        val chinese: String,
        @SerializedName("english")
        val english: String
    )
}
