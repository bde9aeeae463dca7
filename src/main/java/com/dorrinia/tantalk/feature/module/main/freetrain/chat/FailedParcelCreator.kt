/*
 * A Parcel creator that rebuilds MessageState.Failed from a single string, which may be null.
 * newArray returns an array filled with nulls.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class FailedParcelCreator : Parcelable.Creator<MessageState.Failed> {
    override fun createFromParcel(parcel: Parcel): MessageState.Failed {
        return MessageState.Failed(parcel.readString())
    }

    override fun newArray(size: Int): Array<MessageState.Failed?> {
        return arrayOfNulls(size)
    }
}
