/*
 * Parcelable creator that restores the MessageState.Waiting singleton rather than building a new
 * value.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class WaitingStateCreator : Parcelable.Creator<MessageState.Waiting> {
    override fun createFromParcel(parcel: Parcel): MessageState.Waiting {
        // The int is read only to move the parcel forward; its value is ignored.
        parcel.readInt()
        return MessageState.Waiting
    }

    override fun newArray(i: Int): Array<MessageState.Waiting?> {
        return arrayOfNulls(i)
    }
}
