/*
 * Gson adapter that writes a PayMethod as its value string and reads one back by matching that
 * string.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PayMethodAdapter : TypeAdapter<PayMethod>() {
    override fun write(out: JsonWriter?, value: PayMethod?) {
        out?.value(value?.value)
    }

    override fun read(`in`: JsonReader?): PayMethod {
        val v = `in`?.nextString() ?: ""
        // A string matching no entry throws IllegalArgumentException.
        return PayMethod.entries.find { it.value == v } ?: throw IllegalArgumentException()
    }
}
