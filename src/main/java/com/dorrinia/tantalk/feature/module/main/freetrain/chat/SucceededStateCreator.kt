/*
 * Parcelable creator that restores the MessageState.Succeeded singleton rather than building a new
 * value.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class SucceededStateCreator : Parcelable.Creator<MessageState.Succeeded> {
    override fun createFromParcel(parcel: Parcel): MessageState.Succeeded {
        // The int is read only to move the parcel forward; its value is ignored.
        parcel.readInt()
        return MessageState.Succeeded
    }

    override fun newArray(i: Int): Array<MessageState.Succeeded?> {
        return arrayOfNulls(i)
    }
}
