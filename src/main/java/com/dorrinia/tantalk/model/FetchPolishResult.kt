/*
 * Parses a polish response from JSON with Gson, and Parcelize lets it be passed between Android
 * components; the outer object links one polish entry to its conversation.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import kotlinx.parcelize.Parcelize

@Parcelize
data class FetchPolishResult(
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("polish") val polish: Polish
) : Parcelable {
    /**
     * The last three fields have no SerializedName, so Gson matches them by field name, and they
     * are vars so that translation state can change in place.
     */
    @Parcelize
    data class Polish(
        @SerializedName("context") val context: String,
        @SerializedName("original") val original: String,
        @SerializedName("polished") val polished: String,
        @SerializedName("thoughts") val thoughts: String,
        @SerializedName("type") val type: String,
        @SerializedName("llm_record_id") val llmRecordId: String,
        var translation: String,
        var translateState: TranslateState,
        var isShowTranslation: Boolean
    ): Parcelable
}
