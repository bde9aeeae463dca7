/*
 * Parcelable sealed hierarchy with three singleton states for follow-up exercises: waiting, done,
 * or not possible.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each state is a data object, so it can be compared by identity and matched exhaustively in a
 * when expression.
 */
@Parcelize
sealed class FollowUpExercisesState : Parcelable {
    @Parcelize data object WaitFollowUp : FollowUpExercisesState()
    @Parcelize data object AlreadyFollowUp : FollowUpExercisesState()
    @Parcelize data object CannotFollowUp : FollowUpExercisesState()
}
