/*
 * Parcelable creator that rebuilds MessageQueueType.Add by reading its one nested parcelable with
 * Add's class loader. newArray returns arrays filled with nulls.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class MessageQueueTypeAddCreator : Parcelable.Creator<MessageQueueType.Add> {
    override fun createFromParcel(parcel: Parcel): MessageQueueType.Add {
        return MessageQueueType.Add(
            parcel.readParcelable(MessageQueueType.Add::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<MessageQueueType.Add?> {
        return arrayOfNulls(size)
    }
}
