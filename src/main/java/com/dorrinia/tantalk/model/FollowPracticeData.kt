/*
 * Parcelable pairing of an id with its sentence list; @Parcelize generates the parcel code.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FollowPracticeData(
    val id: String,
    val sentenceList: List<Sentence>,
) : Parcelable
