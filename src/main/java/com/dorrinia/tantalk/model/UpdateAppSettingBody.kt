/*
 * Models the JSON body for updating app settings via Gson SerializedName keys, nesting every
 * settings section under one app_setting object.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UpdateAppSettingBody(
    @SerializedName("app_setting") val appSetting: AppSetting
) {
    /**
     * Sections default to null so a caller sets only those it changes; Gson's default
     * configuration leaves null fields out. The customRead properties serialize under custom_list
     * keys.
     */
    data class AppSetting(
        @SerializedName("learn_setting") val learnSetting: LearnSetting? = null,
        @SerializedName("talk_setting") val talkSetting: NullableTalkSetting? = null,
        @SerializedName("pronunciation_setting") val pronunciationSetting: NullablePronunciationSetting? = null,
        @SerializedName("dictionary_setting") val dictionarySetting: List<DictionarySettingItem>? = null,
        @SerializedName("daily_sentence_speech_setting") val dailySentenceSpeechSetting: NullableDailySentenceSpeechSetting? = null,
        @SerializedName("custom_list_setting") val customReadSetting: NullableCustomReadSetting? = null,
        @SerializedName("custom_list_translation_setting") val customReadTranslationSetting: NullableCustomReadTranslationSetting? = null
    ) {
        /**
         * All three strings are required whenever the learn section is sent.
         */
        data class LearnSetting(
            @SerializedName("identity") val identity: String,
            @SerializedName("proficiency") val proficiency: String,
            @SerializedName("goals") val goals: String
        )
    }
}
