package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Field order must match the writer exactly. Enum names are read as strings.
 */
class HelpMessageCreator  : Parcelable.Creator<ChatMessage.Help> {
    override fun createFromParcel(source: Parcel): ChatMessage.Help {
        return ChatMessage.Help(
            id = source.readString(),
            messageState = source.readParcelable(ChatMessage.Help::class.java.classLoader),
            createTime = source.readString(),
            content2 = source.readString(),
            originalContent = source.readString(),
            translateState = TranslateState.valueOf(source.readString().toString()),
            visible = source.readInt() != 0,
            playState = PlayState.valueOf(source.readString().toString()),
        )
    }

    override fun newArray(size: Int): Array<ChatMessage.Help?> {
        return arrayOfNulls(size)
    }
}
