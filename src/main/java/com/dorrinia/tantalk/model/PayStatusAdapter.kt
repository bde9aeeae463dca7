/*
 * Converts PayStatus to and from JSON strings through each entry's value.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PayStatusAdapter : TypeAdapter<PayStatus>() {
    override fun write(out: JsonWriter?, value: PayStatus?) {
        out?.value(value?.value)
    }

    override fun read(`in`: JsonReader?): PayStatus {
        val v = `in`?.nextString() ?: ""
        // Lookup is exact and case-sensitive, and an unmatched string throws
        // IllegalArgumentException.
        return PayStatus.entries.find { it.value == v } ?: throw IllegalArgumentException()
    }
}
