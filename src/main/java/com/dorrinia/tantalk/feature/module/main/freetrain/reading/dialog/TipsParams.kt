/*
 * Parcelable fragment arguments holding the raw rhythm and phonetic marker JSON and the tips type.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TipsParams(
    val rhythmMarkers: String,
    val phoneticMarkers: String,
    val tipsType: TipsType
) : Parcelable
