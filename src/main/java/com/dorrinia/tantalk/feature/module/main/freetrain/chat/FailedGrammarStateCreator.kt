/*
 * Recreates GrammarState.Failed from a Parcel. One int is read and discarded, and the same Failed
 * object is returned on every call.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class FailedGrammarStateCreator : Parcelable.Creator<GrammarState.Failed> {
    override fun createFromParcel(parcel: Parcel): GrammarState.Failed {
        return parcel.readInt().let { GrammarState.Failed }
    }

    override fun newArray(size: Int): Array<GrammarState.Failed?> {
        return arrayOfNulls(size)
    }
}
