/*
 * Converts ReadingNotificationStatus to and from a JSON string holding its constant name.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ReadingNotificationStatusAdapter : TypeAdapter<ReadingNotificationStatus>() {
    override fun write(out: JsonWriter?, value: ReadingNotificationStatus?) {
        // A null status is written as JSON null.
        out?.value(value?.name)
    }

    override fun read(`in`: JsonReader?): ReadingNotificationStatus {
        // valueOf throws IllegalArgumentException for any string that is not an exact,
        // case-sensitive constant name.
        return ReadingNotificationStatus.valueOf(`in`?.nextString() ?: "")
    }
}
