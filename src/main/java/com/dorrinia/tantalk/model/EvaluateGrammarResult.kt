/*
 * Gson model of a grammar check result, made Parcelable by @Parcelize so it can be put in Android
 * Bundles or Intents.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvaluateGrammarResult(
    @SerializedName("grammar") val grammar: Grammar,
) : Parcelable {

    /**
     * The nested type must also be Parcelable so the outer class's generated Parcelable code can
     * write it.
     */
    @Parcelize
    data class Grammar(
        @SerializedName("original") val original: String,
        @SerializedName("has_errors") val hasErrors: Boolean,
        @SerializedName("corrected") val corrected: String,
        @SerializedName("diff") val diff: String,
        @SerializedName("error_list") val errorList: List<String>,
    ) : Parcelable
}
