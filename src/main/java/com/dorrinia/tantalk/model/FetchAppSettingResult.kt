/*
 * Gson maps the JSON object under "app_setting" into one nested settings record. Only the learn
 * setting and the dictionary list are declared nullable, so they may be absent; every other
 * section is typed non-null.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchAppSettingResult(@SerializedName("app_setting") val appSetting: AppSetting) {
    /**
     * Some property names differ from their JSON keys. For example, customReadSetting reads
     * "custom_list_setting", so the annotation decides which key is read, not the property name.
     */
    data class AppSetting(
        @SerializedName("learn_setting")
        val learnSetting: LearnSetting?,
        @SerializedName("talk_setting")
        val talkSetting: TalkSetting,
        @SerializedName("updated_time")
        val updatedTime: String,
        @SerializedName("pronunciation_setting")
        val pronunciationSetting: PronunciationSetting,
        @SerializedName("dictionary_setting")
        val dictionarySetting: List<DictionarySettingItem>?,
        @SerializedName("daily_sentence_speech_setting")
        val dailySentenceSpeechSetting: DailySentenceSpeechSetting,
        @SerializedName("custom_list_setting")
        val customReadSetting: CustomReadSetting,
        @SerializedName("custom_list_translation_setting")
        val customReadTranslationSetting: CustomReadTranslationSetting,
    ) {
        data class LearnSetting(
            @SerializedName("identity") val identity: String,
            @SerializedName("proficiency") val proficiency: String,
            @SerializedName("goals") val goals: String,
        )
    }
}
