/*
 * Converts CustomReadSetting to and from a flat JSON object through a custom Gson TypeAdapter, and
 * makes it Parcelable for Android. Writing keeps only each config wrapper's id and the three
 * feature flags under snake_case keys. Reading collects those same keys into locals and rebuilds
 * the wrappers from them, so a written object reads back with the same ids and flags.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(CustomReadSetting.Adapter::class)
data class CustomReadSetting(
    val voiceName: VoiceConfig,
    val speed: SpeedConfig,
    val newSpeed: NewSpeedConfig,
    val dialect: DictDialectConfig,
    val features: PracticeFeatureFlags,
) : Parcelable {
    class Adapter : TypeAdapter<CustomReadSetting>() {
        override fun write(writer: JsonWriter, value: CustomReadSetting) {
            writer.run {
                beginObject()
                name("voice_name").value(value.voiceName.id)
                name("speed").value(value.speed.id)
                name("new_speed").value(value.newSpeed.id)
                name("dict_dialect").value(value.dialect.id)
                name("ai_translate_open").value(value.features.aiTranslate)
                name("hide_english").value(value.features.hideEnglish)
                name("hide_english_reading").value(value.features.hideEnglishReading)
                endObject()
            }
        }

        /**
         * Keys may arrive in any order. A key missing from the JSON leaves its id empty or its
         * flag false. A JSON null under a known key makes nextString or nextBoolean throw.
         */
        override fun read(reader: JsonReader): CustomReadSetting {
            var voiceName = ""
            var speed = ""
            var newSpeed = ""
            var dialect = ""
            var aiTranslateOpen = false
            var hideEnglish = false
            var hideEnglishReading = false
            reader.run {
                beginObject()
                while (hasNext()) {
                    when (nextName()) {
                        "voice_name" -> voiceName = nextString()
                        "speed" -> speed = nextString()
                        "new_speed" -> newSpeed = nextString()
                        "dict_dialect" -> dialect = nextString()
                        "ai_translate_open" -> aiTranslateOpen = nextBoolean()
                        "hide_english" -> hideEnglish = nextBoolean()
                        "hide_english_reading" -> hideEnglishReading = nextBoolean()
                        else -> skipValue()
                    }
                }
                endObject()
            }
            // For example, {"speed":"2"} yields SpeedConfig("2"), with every other id empty and
            // all three flags false.
            return CustomReadSetting(
                VoiceConfig(voiceName),
                SpeedConfig(speed),
                NewSpeedConfig(newSpeed),
                DictDialectConfig(dialect),
                PracticeFeatureFlags(aiTranslateOpen, hideEnglish, hideEnglishReading),
            )
        }
    }
}
