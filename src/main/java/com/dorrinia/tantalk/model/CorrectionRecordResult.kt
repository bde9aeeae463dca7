package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/** Result of uploading a correction recording. */
data class CorrectionRecordResult(
    @SerializedName("correction_id")
    val correctionId: String,
)
