/*
 * A Parcel creator that rebuilds MessageQueueType.Translate from one nested Parcelable, read with
 * that class's loader. A value written as null comes back null, and newArray returns an array
 * filled with nulls.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class TranslateParcelCreator : Parcelable.Creator<MessageQueueType.Translate> {
    override fun createFromParcel(parcel: Parcel): MessageQueueType.Translate {
        return MessageQueueType.Translate(
            parcel.readParcelable(
                MessageQueueType.Translate::class.java.classLoader
            )
        )
    }

    override fun newArray(size: Int): Array<MessageQueueType.Translate?> {
        return arrayOfNulls(size)
    }
}
