/*
 * A Parcelable evaluation state: either loading, or a result carrying whether to show it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EvaluateState : Parcelable {
    @Parcelize
    data object Loading : EvaluateState()

    @Parcelize
    data class Result(val isShow: Boolean) : EvaluateState()
}
