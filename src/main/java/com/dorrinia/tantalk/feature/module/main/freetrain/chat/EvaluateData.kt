/*
 * Groups a score state, a grammar state and two optional polish results into one Parcelable value;
 * every field is a var, so it can be changed in place.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import com.dorrinia.tantalk.model.FetchPolishResult
import kotlinx.parcelize.Parcelize
import socket.ScoreErrorCode

@Parcelize
data class EvaluateData(
    var scoreState: ScoreState,
    var grammarState: GrammarState,
    var everyDayPolish: FetchPolishResult?,
    var businessPolish: FetchPolishResult?
) : Parcelable {
    /**
     * True only for a failed score whose code is the STT content error; other failures and other
     * states give false.
     */
    fun isSttError(): Boolean {
        val state = scoreState
        return state is ScoreState.Failed && state.errorCode == ScoreErrorCode.STT_RESPONSE_CONTENT_ERROR.value
    }

}
