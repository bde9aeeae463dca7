/*
 * Gson adapter that converts ReportStatus to and from its exact enum constant name.
 */
package com.dorrinia.tantalk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ReportStatusTypeAdapter: TypeAdapter<ReportStatus>(){

    override fun write(out: JsonWriter?, value: ReportStatus?) {
        // A null value is written as JSON null, and a null writer writes nothing.
        out?.value(value?.name)
    }

    override fun read(input: JsonReader?): ReportStatus {
        // An unknown string or a null reader makes valueOf throw IllegalArgumentException.
        return ReportStatus.valueOf(input?.nextString() ?: "")
    }
}
