/*
 * Parcelable creator that restores the PolishType.Everyday singleton rather than building a new
 * value.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class EverydayTypeCreator : Parcelable.Creator<PolishType.Everyday> {
    override fun createFromParcel(parcel: Parcel): PolishType.Everyday {
        // The int is read only to move the parcel forward; its value is ignored.
        parcel.readInt()
        return PolishType.Everyday
    }

    override fun newArray(i: Int): Array<PolishType.Everyday?> {
        return arrayOfNulls(i)
    }
}
