/*
 * These are the chat messages shown in the free-train chat, as a sealed, parcelable hierarchy with
 * three kinds: User, AI and Help. Every kind exposes an id, a message state, a play state, a tag
 * and its text through content2, so code holding a plain ChatMessage can work without checking the
 * subclass. AI and Help also implement TranslatableMessage, which maps the interface's translation
 * members onto their own translatedState and isShowTranslations fields. Most fields are vars, so a
 * message's state changes by mutating the instance in place.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.settings.AppSettings

@Parcelize
sealed class ChatMessage(
) : Parcelable {
    abstract val id: String?
    abstract val content2: String?
    abstract val messageState: MessageState?
    abstract val prState: PlayState
    abstract val tag: String
    /**
     * Help messages always give null here even when their id is set, so code that shows ids gets
     * nothing for them.
     */
    fun getDisplayId(): String? {
        return if (this is Help) {
            null
        } else {
            id
        }
    }

    /**
     * True only for LOADING or START; END and every other PlayState count as not playing.
     */
    fun isLoadingOrStarted(): Boolean {
        return prState == PlayState.LOADING || prState == PlayState.START
    }

    /** A message whose text can be translated and shown expanded. */
    interface TranslatableMessage {
        var translation: String
        val isExpanded: Boolean
        val isEnabled: Boolean
        /**
         * In both implementations this reads and writes the message's translatedState.
         */
        var state: TranslateState

        /**
         * In both implementations this writes isShowTranslations, which is read back through
         * isEnabled, while isExpanded follows state instead.
         */
        fun setExpanded(value: Boolean)
    }

    @Parcelize
    data class User(
        override var id: String?,
        override var messageState: MessageState?,
        var content: String?,
        val recordingFilePath: String?,
        override val tag: String,
        override var prState: PlayState,
        var isPlayingRecording: Boolean,
        var evaluateState: EvaluateState,
        val isSyncEvaluateState: Boolean,
        var evaluateData: EvaluateData,
        val recordingUrl: String?,
    ) : ChatMessage() {

        /**
         * This gives the User's content field under the common content2 name.
         */
        override val content2: String?
            get() = content

        // Starts with playback stopped and an empty evaluation
        constructor(
            id: String?,
            messageState: MessageState?,
            content: String?,
            recordingFilePath: String?,
            tag: String,
            evaluateState: EvaluateState,
            isSyncEvaluateState: Boolean,
            recordingUrl: String? = null,
        ) : this(
            id = id,
            messageState = messageState,
            content = content,
            recordingFilePath = recordingFilePath,
            tag = tag,
            prState = PlayState.END,
            isPlayingRecording = false,
            evaluateState = evaluateState,
            isSyncEvaluateState = isSyncEvaluateState,
            evaluateData = EvaluateData(
                scoreState = ScoreState.Empty,
                grammarState = GrammarState.Empty,
                everyDayPolish = null,
                businessPolish = null
            ),
            recordingUrl = recordingUrl
        )
    }

    /**
     * The isBlock default is read from AppSettings each time an AI message is built without it.
     * With no talk setting, or with autoBlock false, the default is null, not false.
     */
    @Parcelize
    data class AI(
        override var id: String?,
        override var messageState: MessageState?,
        var content: String? = null,
        override var tag: String = "",
        // Blocked by default only when auto-block is enabled in the talk settings
        var isBlock: Boolean? = if (AppSettings.holder.getInstance().getTalkSetting()?.autoBlock == true) true else null,
        override var translation: String = "",
        var translatedState: TranslateState = TranslateState.NONE,
        var isShowTranslations: Boolean = true,
        override var prState: PlayState = PlayState.END
    ) : ChatMessage(), TranslatableMessage {
        override val content2: String?
            get() = content

        /**
         * This is true only once translation reaches TRANSLATED; NONE and any other state read as
         * collapsed.
         */
        override val isExpanded: Boolean
            get() = translatedState == TranslateState.TRANSLATED

        override val isEnabled: Boolean
            get() = isShowTranslations

        override var state: TranslateState
            get() = translatedState
            set(value) {
                translatedState = value
            }

        override fun setExpanded(value: Boolean) {
            isShowTranslations = value
        }
    }

    /**
     * Unlike AI, Help has no default values, so callers must pass every field, including
     * translation state and play state.
     */
    @Parcelize
    data class Help(
        override var id: String?,
        override var messageState: MessageState?,
        var content: String?,
        override val tag: String,
        override var translation: String,
        var translatedState: TranslateState,
        var isShowTranslations: Boolean,
        override var prState: PlayState
    ) : ChatMessage(), TranslatableMessage {
        override val content2: String?
            get() = content

        override val isExpanded: Boolean
            get() = translatedState == TranslateState.TRANSLATED

        override val isEnabled: Boolean
            get() = isShowTranslations

        override var state: TranslateState
            get() = translatedState
            set(value) {
                // Setting state through the interface writes straight to translatedState, so
                // isExpanded changes with it.
                translatedState = value
            }

        override fun setExpanded(value: Boolean) {
            isShowTranslations = value
        }
    }
}
