/*
 * Writes a ShowType as its value string and reads it back by matching that string exactly against
 * every entry.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ShowTypeTypeAdapter : TypeAdapter<ShowType>() {
    override fun write(out: JsonWriter?, value: ShowType?) {
        // A null value writes a JSON null.
        out?.value(value?.value)
    }

    override fun read(ins: JsonReader?): ShowType {
        val raw = ins?.nextString() ?: ""
        // Any string that matches no value, including the empty fallback, throws
        // IllegalArgumentException.
        return ShowType.entries.firstOrNull { it.value == raw } ?: throw IllegalArgumentException()
    }
}
