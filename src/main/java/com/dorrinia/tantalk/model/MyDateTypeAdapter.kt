/*
 * Converts Date values to and from ISO 8601 strings for Gson, passing JSON null through as null in
 * both directions.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParsePosition
import java.util.Date

class MyDateTypeAdapter : TypeAdapter<Date>() {

    override fun read(input: JsonReader): Date? {
        return if (input.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            input.nextNull();
            null;
        } else {
            // Parsing starts at index 0 of the string, and a malformed value makes parse throw
            // rather than return null.
            ISO8601Utils.parse(input.nextString(), ParsePosition(0))
        }
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(ISO8601Utils.format(value));
        }
    }

}
