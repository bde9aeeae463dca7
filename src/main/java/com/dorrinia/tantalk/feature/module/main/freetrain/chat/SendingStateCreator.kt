/*
 * Parcelable creator that rebuilds MessageState.Sending from the SendState name stored as a
 * string.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class SendingStateCreator : Parcelable.Creator<MessageState.Sending> {
    override fun createFromParcel(parcel: Parcel): MessageState.Sending {
        // A null string fails the !! check, and an unknown name makes valueOf throw.
        return MessageState.Sending(SendState.valueOf(parcel.readString()!!))
    }

    override fun newArray(i: Int): Array<MessageState.Sending?> {
        return arrayOfNulls(i)
    }
}
