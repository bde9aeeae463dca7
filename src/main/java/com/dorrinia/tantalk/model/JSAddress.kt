/*
 * Names a module, a method and optional JSON parameters, which Gson maps from keys of the same
 * names.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class JSAddress(
    @SerializedName("module")
    val module: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("params")
    val params: JsonObject?
)
