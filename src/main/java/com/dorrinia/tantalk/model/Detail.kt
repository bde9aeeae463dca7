/*
 * Holds one scored item parsed by Gson from JSON: a score, optional begin and end positions, and a
 * list of Split entries, each with its own phonetic, score, color and text; all are Parcelable so
 * they can be passed between Android components.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Detail(
    @SerializedName("score")
    val score: String,
    @SerializedName("beg_pos")
    val begPos: String?,
    @SerializedName("end_pos")
    val endPos: String?,
    @SerializedName("split")
    val splitList: List<Split>
) : Parcelable {

    @Parcelize
    data class Split(

        @SerializedName("phonetic")
        val phonetic: String,
        @SerializedName("score")
        val score: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("text")
        val text: String

    ) : Parcelable {

        fun getScoreDouble(): Double {
            // Score arrives as a String, so "85.5" yields 85.5, while a non-numeric value throws
            // NumberFormatException.
            return score.toDouble()
        }
    }

}
