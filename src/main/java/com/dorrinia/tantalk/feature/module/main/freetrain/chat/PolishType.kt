/*
 * A sealed, Parcelable choice of polish style, passed to EvaluateViewModel.fetchPolish by the two
 * polish launch blocks.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Style of a polished sentence. */
@Parcelize
sealed class PolishType : Parcelable {
    @Parcelize
    data object Everyday : PolishType()

    @Parcelize
    data object Business : PolishType()
}
