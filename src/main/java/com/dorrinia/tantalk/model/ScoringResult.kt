/*
 * Pairs an input string and an overall score with the full ScoreInfo, read from camelCase JSON
 * keys.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoringResult(
    @SerializedName("input") val input: String,
    @SerializedName("score") val score: Double,
    @SerializedName("scoreInfo") val scoreInfo: ScoreInfo
) : Parcelable
