/*
 * Rebuilds the single TipsType.Phonetic object from a parcel, reading and discarding one int so
 * the parcel position moves past it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Parcel
import android.os.Parcelable

class PhoneticCreator : Parcelable.Creator<TipsType.Phonetic> {
    override fun createFromParcel(parcel: Parcel): TipsType.Phonetic {
        parcel.readInt()
        return TipsType.Phonetic
    }

    override fun newArray(size: Int): Array<TipsType.Phonetic?> {
        return arrayOfNulls(size)
    }
}
