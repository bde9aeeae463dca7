/*
 * A Parcel creator that rebuilds MessageQueueType.Update from one nested Parcelable, read with
 * that class's loader. A value written as null comes back null, and newArray returns an array
 * filled with nulls.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class UpdateParcelCreator : Parcelable.Creator<MessageQueueType.Update> {
    override fun createFromParcel(parcel: Parcel): MessageQueueType.Update {
        return MessageQueueType.Update(
            parcel.readParcelable(
                MessageQueueType.Update::class.java.classLoader
            )
        )
    }

    override fun newArray(size: Int): Array<MessageQueueType.Update?> {
        return arrayOfNulls(size)
    }
}
