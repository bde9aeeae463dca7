/*
 * Defines the closed set of event kinds a MessageEvent can carry. The objects that need data also
 * declare the bundle keys that senders and receivers share.
 */
package com.dorrinia.tantalk.model

sealed class MessageType {

    data object UpdateRecord : MessageType() {
        const val KEY_RECORD_ID = "KEY_RECORD_ID"
        const val KEY_UPDATE_TYPE = "KEY_UPDATE_TYPE"

        enum class UpdateType {
            THUMBS_UP, DELETE, SUBMIT_CORRECTION, WITHDRAW_CORRECTION, AWARD_BEST_CORRECTION, UPDATE_PRIVATE
        }
    }

    data object UpdateRecordTitle : MessageType() {
        /**
         * This is the same key string as UpdateRecord.KEY_RECORD_ID, so both event kinds store the
         * record id under one key.
         */
        const val KEY_RECORD_ID = "KEY_RECORD_ID"
        const val KEY_RECORD_TITLE = "KEY_RECORD_TITLE"
    }

    data object UpdatePronounceType : MessageType()
    data object UpdatePracticeType : MessageType() {
        const val KEY_VOCABULARY_ID = "KEY_VOCABULARY_ID"
        const val KEY_VOCABULARY_TYPE_ID = "KEY_VOCABULARY_TYPE_ID"
    }

    data object UpdateAutoBlock : MessageType()
    data object DeleteRecord : MessageType()
    data object WechatPay : MessageType()
}
