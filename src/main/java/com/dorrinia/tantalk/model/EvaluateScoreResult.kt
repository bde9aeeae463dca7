/*
 * Holds an input with its numeric score and score details, filled by Gson from same-named JSON
 * fields and passed between Android components as a Parcelable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class EvaluateScoreResult(
    @SerializedName("input")
    val input: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("scoreInfo")
    val scoreInfo: ScoreInfo
) : Parcelable
