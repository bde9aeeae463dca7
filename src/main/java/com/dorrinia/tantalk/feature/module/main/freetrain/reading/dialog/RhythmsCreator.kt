/*
 * Rebuilds the single TipsType.Rhythms object from a parcel, reading and discarding one int so the
 * parcel position moves past it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Parcel
import android.os.Parcelable

class RhythmsCreator : Parcelable.Creator<TipsType.Rhythms> {
    override fun createFromParcel(parcel: Parcel): TipsType.Rhythms {
        parcel.readInt()
        return TipsType.Rhythms
    }

    override fun newArray(size: Int): Array<TipsType.Rhythms?> {
        return arrayOfNulls(size)
    }
}
