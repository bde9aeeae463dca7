/*
 * Maps a numeric score to one of three grade objects after flooring it.
 */
package com.dorrinia.tantalk.model

import kotlin.math.floor

sealed class Evaluation {
    companion object {
        fun getEvaluation(score: Double): Evaluation {
            // Flooring first means 79.9 counts as 79 and is Passable, while 60.5 floors to 60 and
            // is Fail because the middle band needs more than 60.
            val floored = floor(score)
            return when {
                floored >= 80.0 -> Excellent
                floored > 60.0 -> Passable
                else -> Fail
            }
        }
    }

    data object Excellent : Evaluation()
    data object Passable : Evaluation()
    data object Fail : Evaluation()
}
