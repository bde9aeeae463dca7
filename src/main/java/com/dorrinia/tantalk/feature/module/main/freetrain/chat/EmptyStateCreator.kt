/*
 * Restores GrammarState.Empty from a parcel by reading one int, discarding it and returning the
 * single Empty object; newArray returns an array of nulls.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class EmptyStateCreator : Parcelable.Creator<GrammarState.Empty> {
    override fun createFromParcel(parcel: Parcel): GrammarState.Empty {
        parcel.readInt()
        return GrammarState.Empty
    }

    override fun newArray(size: Int): Array<GrammarState.Empty?> {
        return arrayOfNulls(size)
    }
}
