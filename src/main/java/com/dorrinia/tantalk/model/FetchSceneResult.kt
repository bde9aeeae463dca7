/*
 * Gson-mapped response that reads a list of Section values from the "sections" key.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchSceneResult(
    @SerializedName("sections")
    val sections: List<Section>
)
