/*
 * Parcelable choice between a phonetic and a rhythm page; SentenceTipsFragment hides the other
 * line.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class TipsType : Parcelable {
    @Parcelize
    data object Phonetic : TipsType()

    @Parcelize
    data object Rhythms : TipsType()
}
