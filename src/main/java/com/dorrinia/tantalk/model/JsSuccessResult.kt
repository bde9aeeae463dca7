/*
 * Wraps a payload under JSON key "data" beside an "ok" flag, true by default.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class JsSuccessResult<T>(
    @SerializedName("data") val result: T,
    @SerializedName("ok") val ok: Boolean = true
)
