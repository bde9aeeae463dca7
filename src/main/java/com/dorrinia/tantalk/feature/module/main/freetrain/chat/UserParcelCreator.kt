/*
 * Rebuilds a ChatMessage.User by reading fields from the Parcel in a fixed order, which must match
 * the order they were written. A single mismatch shifts every later read.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class UserParcelCreator : Parcelable.Creator<ChatMessage.User> {
    override fun createFromParcel(parcel: Parcel): ChatMessage.User {
        val pagePointer = parcel.readString()
        val state = parcel.readParcelable<MessageState>(ChatMessage.User::class.java.classLoader)
        val userText = parcel.readString()
        val recordingFilePath = parcel.readString()
        val evaluateId = parcel.readString()
        // The play state is stored as its enum name, so a null string or an unknown name throws.
        val messagePlayState = PlayState.valueOf(parcel.readString()!!)
        val showEvaluateDetails = parcel.readInt() != 0
        // Read as a Parcelable EvaluateState, and a null here throws at the !! in the constructor
        // call.
        val showMismatchBtn = parcel.readParcelable<EvaluateState>(ChatMessage.User::class.java.classLoader)
        val showNextButton = parcel.readInt() != 0
        // EvaluateData is read inline with its Parcelize creator, so its fields follow directly in
        // the parcel with no null or class marker before them.
        val evaluateData = parcelableCreator<EvaluateData>().createFromParcel(parcel)
        val correction = parcel.readString()
        return ChatMessage.User(
            pagePointer,
            state,
            userText,
            recordingFilePath,
            evaluateId,
            messagePlayState,
            showEvaluateDetails,
            showMismatchBtn!!,
            showNextButton,
            evaluateData,
            correction
        )
    }

    override fun newArray(size: Int): Array<ChatMessage.User?> {
        return arrayOfNulls(size)
    }

}
