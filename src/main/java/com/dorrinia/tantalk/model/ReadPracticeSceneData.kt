/*
 * Gson target whose list key holds the read sections.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ReadPracticeSceneData(
    @SerializedName("list")
    val readSections: List<ReadSection>
)
