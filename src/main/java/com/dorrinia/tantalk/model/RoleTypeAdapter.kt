/*
 * Reads and writes RoleType as its exact name string.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RoleTypeAdapter: TypeAdapter<RoleType>() {
    override fun read(input: JsonReader?): RoleType? {
        // valueOf is case-sensitive, so "user" throws IllegalArgumentException; only "USER" or
        // "ASSISTANT" parse.
        return input?.nextString()?.let { RoleType.valueOf(it) }
    }

    override fun write(out: JsonWriter?, value: RoleType?) {
        out?.value(value?.name)
    }

}
