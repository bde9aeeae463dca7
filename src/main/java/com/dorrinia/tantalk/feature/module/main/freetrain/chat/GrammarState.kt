/*
 * A Parcelable grammar-check outcome: empty, failed, or a success holding its
 * EvaluateGrammarResult; since the class is sealed, a when over it needs no else branch.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import com.dorrinia.tantalk.model.EvaluateGrammarResult
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class GrammarState : Parcelable {
    @Parcelize
    data object Empty : GrammarState()

    @Parcelize
    data object Failed : GrammarState()

    @Parcelize
    data class Success(
        val evaluateGrammarResult: EvaluateGrammarResult
    ) : GrammarState()
}
