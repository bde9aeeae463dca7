/*
 * Holds a partial reading configuration in which every field may be absent. It can be passed
 * between Android components as a Parcelable and is turned into JSON by Gson with only the values
 * that are present. The Builder collects flat ids and flags and wraps each non-null id in its
 * single-field config. The adapter then flattens those nested wrappers back into one JSON object
 * with snake_case keys.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(NullableCustomReadSetting.Adapter::class)
data class NullableCustomReadSetting(
    val voiceName: NullableVoiceConfig? = null,
    val speed: NullableSpeedConfig? = null,
    val newSpeed: NullableNewSpeedConfig? = null,
    val dialect: NullableDictDialectConfig? = null,
    val features: NullableFeatureFlags? = null
) : Parcelable {
    @Parcelize
    data class NullableVoiceConfig(
        val id: String? = null
    ) : Parcelable

    @Parcelize
    data class NullableSpeedConfig(
        val id: String? = null
    ) : Parcelable

    @Parcelize
    data class NullableNewSpeedConfig(
        val id: String? = null
    ) : Parcelable

    @Parcelize
    data class NullableDictDialectConfig(
        val id: String? = null
    ) : Parcelable

    @Parcelize
    data class NullableFeatureFlags(
        val aiTranslate: Boolean? = null,
        val hideEnglish: Boolean? = null,
        val hideEnglishReading: Boolean? = null
    ) : Parcelable

    // Writes only the fields that are set; reading yields an empty setting.
    class Adapter : TypeAdapter<NullableCustomReadSetting>() {
        override fun read(reader: JsonReader): NullableCustomReadSetting {
            return NullableCustomReadSetting()
        }

        override fun write(writer: JsonWriter, value: NullableCustomReadSetting) {
            // A key is written only when both its wrapper and the inner value are non-null, so a
            // setting with nothing set serializes to {}; for example, voiceName =
            // NullableVoiceConfig(null) emits no voice_name key.
            writer.beginObject()
            value.voiceName?.id?.let { writer.name("voice_name").value(it) }
            value.speed?.id?.let { writer.name("speed").value(it) }
            value.newSpeed?.id?.let { writer.name("new_speed").value(it) }
            value.dialect?.id?.let { writer.name("dict_dialect").value(it) }
            // The three flags share one wrapper, and a false flag is still written because only
            // null is skipped.
            value.features?.aiTranslate?.let { writer.name("ai_translate_open").value(it) }
            value.features?.hideEnglish?.let { writer.name("hide_english").value(it) }
            value.features?.hideEnglishReading?.let { writer.name("hide_english_reading").value(it) }
            writer.endObject()
        }
    }

    class Builder {
        private var voiceId: String? = null
        private var speedId: String? = null
        private var newSpeedId: String? = null
        private var dialectId: String? = null
        private var aiTranslate: Boolean? = null
        private var hideEnglish: Boolean? = null
        private var hideEnglishReading: Boolean? = null

        fun setVoiceId(id: String?) = apply { voiceId = id }
        fun setSpeedId(id: String?) = apply { speedId = id }
        fun setNewSpeedId(id: String?) = apply { newSpeedId = id }
        fun setDialectId(id: String?) = apply { dialectId = id }

        fun setAiTranslate(enabled: Boolean?) = apply { aiTranslate = enabled }
        fun setHideEnglish(hide: Boolean?) = apply { hideEnglish = hide }
        fun setHideEnglishReading(hide: Boolean?) = apply { hideEnglishReading = hide }

        /**
         * The builder keeps its values after build, so calling it twice yields equal settings.
         */
        fun build(): NullableCustomReadSetting {
            val voiceConfig = voiceId?.let { NullableVoiceConfig(it) }
            val speedConfig = speedId?.let { NullableSpeedConfig(it) }
            val newSpeedConfig = newSpeedId?.let { NullableNewSpeedConfig(it) }
            val dialectConfig = dialectId?.let { NullableDictDialectConfig(it) }

            // Unlike the ids, the flags are not wrapped conditionally, so features is never null
            // when built here; the adapter still omits each null flag, so the JSON comes out the
            // same.
            val features = NullableFeatureFlags(aiTranslate, hideEnglish, hideEnglishReading)

            return NullableCustomReadSetting(
                voiceName = voiceConfig,
                speed = speedConfig,
                newSpeed = newSpeedConfig,
                dialect = dialectConfig,
                features = features
            )
        }
    }

    companion object {
        /**
         * This is the entry point for the fluent setters, each of which returns the same Builder
         * so calls can be chained.
         */
        fun builder() = Builder()
    }
}
