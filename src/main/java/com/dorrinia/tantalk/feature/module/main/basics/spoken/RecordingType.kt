/*
 * Closed, parcelable set of exactly two recording modes: Sentence and Reread.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RecordingType: Parcelable {

    @Parcelize
    data object Sentence: RecordingType()

    @Parcelize
    data object Reread: RecordingType()

}
