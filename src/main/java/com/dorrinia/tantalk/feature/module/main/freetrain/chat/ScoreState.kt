/*
 * A sealed, Parcelable pronunciation score state for a user message, in which both the success and
 * failure cases allow null data.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import com.dorrinia.tantalk.model.ScoringResult
import kotlinx.parcelize.Parcelize

/** Pronunciation score state of a user message. */
@Parcelize
sealed class ScoreState : Parcelable {
    @Parcelize
    data object Empty : ScoreState()

    /**
     * Both fields default to null, so a plain Success() is valid and may lack a scoringResult.
     */
    @Parcelize
    data class Success(
        val score: Double? = null,
        val scoringResult: ScoringResult? = null
    ) : ScoreState()

    @Parcelize
    data class Failed(val errorCode: String?) : ScoreState()
}
