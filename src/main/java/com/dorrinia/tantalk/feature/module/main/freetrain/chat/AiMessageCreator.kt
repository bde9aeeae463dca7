/*
 * Rebuilds a ChatMessage.AI from a Parcel by reading each field in sequence, and supplies empty
 * arrays for Parcelable array creation. The enum fields are read as names through valueOf, so a
 * name that matches no constant throws IllegalArgumentException.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads fields in the same order the writer must use. isBlock has a presence flag before its
 * value.
 */
class AiMessageCreator : Parcelable.Creator<ChatMessage.AI> {
    override fun createFromParcel(source: Parcel): ChatMessage.AI {
        // For isBlock, the ints 1 then 0 give false, while a single 0 gives null and the next read
        // goes to translation. A null string read for tag or translation becomes the text "null".
        return ChatMessage.AI(
            id = source.readString(),
            messageState = source.readParcelable(ChatMessage.AI::class.java.classLoader),
            content = source.readString(),
            tag = source.readString().toString(),
            isBlock = if (source.readInt() != 0) source.readInt() != 0 else null,
            translation = source.readString().toString(),
            translatedState = TranslateState.valueOf(source.readString().toString()),
            isShowTranslations = source.readInt() != 0,
            prState = PlayState.valueOf(source.readString().toString()),
        )
    }

    override fun newArray(size: Int): Array<ChatMessage.AI?> {
        return arrayOfNulls(size)
    }
}
