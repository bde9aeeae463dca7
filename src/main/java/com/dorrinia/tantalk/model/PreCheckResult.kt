/*
 * Gson-mapped precheck response with a review-mode flag plus minimum-supported and latest versions
 * as plain strings.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class PreCheckResult(
    @SerializedName("review_mode")
    val reviewMode: Boolean,
    @SerializedName("minimum_supported_version")
    val minimumSupportedVersion: String,
    @SerializedName("latest_version")
    val latestVersion: String,
)
