/*
 * Rebuilds a SentenceScoringDialogFragment.LaunchParams from a Parcel by reading six strings and
 * then a ScoreInfo, so whatever writes that parcel must put the fields in exactly this order.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

import android.os.Parcel
import android.os.Parcelable
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment.LaunchParams
import com.dorrinia.tantalk.model.ScoreInfo

class LaunchParamsCreator: Parcelable.Creator<SentenceScoringDialogFragment.LaunchParams?> {
    override fun createFromParcel(parcel: Parcel): LaunchParams? {
        return SentenceScoringDialogFragment.LaunchParams(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ScoreInfo.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<LaunchParams?> {
        return arrayOfNulls<LaunchParams>(size)
    }
}
