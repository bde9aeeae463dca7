/*
 * Rebuilds a WordScoringDialogFragment.ScoreInfo from a Parcel by reading its fields in one fixed
 * order: three strings, a Detail through its own creator, an int count followed by that many
 * PronounceIpa records, and then an int flag.
 */
package com.dorrinia.tantalk.feature.module.main.common

import android.os.Parcel
import android.os.Parcelable

import com.dorrinia.tantalk.model.Detail
import com.dorrinia.tantalk.model.PronounceIpa

import java.util.ArrayList

class ScoreInfoCreator : Parcelable.Creator<WordScoringDialogFragment.ScoreInfo> {
    override fun createFromParcel(parcel: Parcel): WordScoringDialogFragment.ScoreInfo {
        // Reads must follow the order in which the fields were written. A nonzero final int gives
        // isShengTong true, and a count of 0 gives an empty ipas list.
        return WordScoringDialogFragment.ScoreInfo(
            recordingUrl = parcel.readString(),
            vocabulary = parcel.readString(),
            phonetics = parcel.readString(),
            detail = Detail.CREATOR.createFromParcel(parcel),
            ipas = parcel.readInt().let { size ->
                ArrayList<PronounceIpa>(size).also { list ->
                    // Entries are written one after another, without per-item null markers
                    repeat(size) { list.add(PronounceIpa.CREATOR.createFromParcel(parcel)) }
                }
            },
            isShengTong = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<WordScoringDialogFragment.ScoreInfo?> {
        return arrayOfNulls(size)
    }
}
