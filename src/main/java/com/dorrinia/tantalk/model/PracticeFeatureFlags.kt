/*
 * Three Gson-mapped, parcelable practice toggles, and their fields are var so a holder can change
 * them in place.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PracticeFeatureFlags(
    @SerializedName("ai_translate_open")
    var aiTranslate: Boolean,
    @SerializedName("hide_english")
    var hideEnglish: Boolean,
    @SerializedName("hide_english_reading")
    var hideEnglishReading: Boolean,
) : Parcelable
