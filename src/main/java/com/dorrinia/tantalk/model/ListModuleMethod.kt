/*
 * Method names mapped by Gson, paired with a version string.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ListModuleMethod(
    @SerializedName("methods") val methods: List<String>,
    @SerializedName("version") val version: String
)
