/*
 * Recreates GrammarState.Success from a Parcel by reading the EvaluateGrammarResult at the
 * parcel's current position with its Parcelize creator and wrapping it. newArray returns a
 * null-filled array.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.dorrinia.tantalk.model.EvaluateGrammarResult

class SuccessGrammarStateCreator : Parcelable.Creator<GrammarState.Success> {
    override fun createFromParcel(parcel: Parcel): GrammarState.Success {
        return GrammarState.Success(parcelableCreator<EvaluateGrammarResult>().createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<GrammarState.Success?> {
        return arrayOfNulls(size)
    }
}
