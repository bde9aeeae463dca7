/*
 * Reads a LearnSettingItem by looking at the first entry of its "items" array, then parses the
 * whole object as the matching subtype with a shared Gson instance. A missing or empty "items"
 * array throws before any subtype is tried.
 */
package com.dorrinia.tantalk.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.media.GsonHolder.gson
import java.lang.reflect.Type

class LearnSettingItemTypeAdapter : JsonDeserializer<LearnSettingItem> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LearnSettingItem {
        // The shape of the first item decides which kind of setting this is
        val itemsJson = json.asJsonObject.getAsJsonArray("items").first()
        // Order matters here. An entry with both "icon" and "description" is read as Identity, and
        // one with neither falls through to Goal.
        return when {
            itemsJson.asJsonObject["icon"] != null -> {
                // A failed parse becomes null here, and the trailing !! then throws a
                // NullPointerException instead of the Gson error.
                runCatching {
                    gson.fromJson<LearnSettingItem.Identity>(
                        json,
                        object : TypeToken<LearnSettingItem.Identity>() {}.type
                    )
                }.getOrNull()
            }
            itemsJson.asJsonObject["description"] != null -> {
                runCatching {
                    gson.fromJson<LearnSettingItem.Proficiency>(
                        json,
                        object : TypeToken<LearnSettingItem.Proficiency>() {}.type
                    )
                }.getOrNull()
            }
            else -> {
                runCatching {
                    gson.fromJson<LearnSettingItem.Goal>(
                        json,
                        object : TypeToken<LearnSettingItem.Goal>() {}.type
                    )
                }.getOrNull()
            }
        }!!
    }
}
