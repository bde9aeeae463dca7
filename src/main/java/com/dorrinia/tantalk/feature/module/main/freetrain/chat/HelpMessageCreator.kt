/*
 * Rebuilds a ChatMessage.Help from a Parcel and supplies arrays for Parcelable array creation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

class HelpMessageCreator  : Parcelable.Creator<ChatMessage.Help> {
    override fun createFromParcel(source: Parcel): ChatMessage.Help {
        // Same field order as the AI creator but without the isBlock flag and value. A writer that
        // adds them would shift every later read.
        return ChatMessage.Help(
            id = source.readString(),
            messageState = source.readParcelable(ChatMessage.Help::class.java.classLoader),
            content = source.readString(),
            tag = source.readString().toString(),
            translation = source.readString().toString(),
            translatedState = TranslateState.valueOf(source.readString().toString()),
            isShowTranslations = source.readInt() != 0,
            prState = PlayState.valueOf(source.readString().toString()),
        )
    }

    override fun newArray(size: Int): Array<ChatMessage.Help?> {
        return arrayOfNulls(size)
    }
}
