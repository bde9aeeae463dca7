/*
 * Holds the validation pattern and replacement map for custom practice lists.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PracticeCustomListRule(
    @SerializedName("practice_custom_list_create_check")
    val createCheck: String,
    @SerializedName("practice_custom_list_create_replace_map")
    val replacementRules: Map<String, String>
) : Parcelable {
    /**
     * Compiles a fresh Regex on each access, so an invalid createCheck throws only here.
     */
    val checkRegex: Regex
        get() = Regex(createCheck)
}
