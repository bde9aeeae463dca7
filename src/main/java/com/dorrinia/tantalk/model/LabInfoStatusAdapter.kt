/*
 * Gson adapter that stores FunctionalLabInfoStatus as its enum constant's name string.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LabInfoStatusAdapter: TypeAdapter<FunctionalLabInfoStatus>() {

    override fun read(input: JsonReader?): FunctionalLabInfoStatus {
        val statusValue = input?.nextString() ?: ""
        // valueOf throws IllegalArgumentException for any name not exactly matching a constant,
        // including the empty fallback.
        return FunctionalLabInfoStatus.valueOf(statusValue)
    }

    override fun write(out: JsonWriter?, value: FunctionalLabInfoStatus?) {
        out?.value(value?.name)
    }
}
