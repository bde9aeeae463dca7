/*
 * Parcelable creator that restores the PolishType.Business singleton rather than building a new
 * value.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class BusinessTypeCreator : Parcelable.Creator<PolishType.Business> {
    override fun createFromParcel(parcel: Parcel): PolishType.Business {
        // The int is read only to move the parcel forward; its value is ignored.
        parcel.readInt()
        return PolishType.Business
    }

    override fun newArray(i: Int): Array<PolishType.Business?> {
        return arrayOfNulls(i)
    }
}
