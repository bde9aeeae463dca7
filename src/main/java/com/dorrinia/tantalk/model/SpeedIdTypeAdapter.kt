/*
 * Gson adapter that writes SpeedId as its constant name and reads it back.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SpeedIdTypeAdapter : TypeAdapter<SpeedId>() {
    override fun write(
        out: JsonWriter?, value: SpeedId?
    ) {
        out?.value(value?.name)
    }

    override fun read(`in`: JsonReader?): SpeedId {
        val text = `in`?.nextString() ?: ""
        // valueOf is case-sensitive: "normal" parses, but "Normal" throws
        // IllegalArgumentException.
        return SpeedId.valueOf(text)
    }

}
