package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads fields in the same order the writer must use. isChecked has a presence flag before its
 * value.
 */
class AiMessageCreator : Parcelable.Creator<ChatMessage.AI> {
    override fun createFromParcel(source: Parcel): ChatMessage.AI {
        return ChatMessage.AI(
            id = source.readString(),
            messageState = source.readParcelable(ChatMessage.AI::class.java.classLoader),
            createTime = source.readString(),
            content2 = source.readString(),
            isChecked = if (source.readInt() != 0) source.readInt() != 0 else null,
            translatedContent = source.readString(),
            translateState = TranslateState.valueOf(source.readString().toString()),
            visible = source.readInt() != 0,
            playState = PlayState.valueOf(source.readString().toString()),
        )
    }

    override fun newArray(size: Int): Array<ChatMessage.AI?> {
        return arrayOfNulls(size)
    }
}
