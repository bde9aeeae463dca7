/*
 * Converts RhythmsType to and from its Int code in JSON.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RhythmsTypeAdapter: TypeAdapter<RhythmsType>() {
    override fun read(input: JsonReader?): RhythmsType {
        // A null reader counts as code 0, which gives Light; a code with no entry, such as 2,
        // throws IllegalArgumentException.
        val value = input?.nextInt() ?: 0
        return RhythmsType.entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException()
    }

    override fun write(out: JsonWriter?, value: RhythmsType?) {
        out?.value(value?.value)
    }
}
