/*
 * Gson-parsed, Parcelable list of translation display choices, plus the title that labels the
 * on/off toggle.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomReadTranslationOptions(
    @SerializedName("is_open") val isOpen: IsOpen,
    @SerializedName("show_type") val showTypeList: List<ShowType>,
) : Parcelable {
    @Parcelize
    data class IsOpen(
        @SerializedName("title") val title: String,
    ) : Parcelable

    @Parcelize
    data class ShowType(
        @SerializedName("title") val title: String,
        @SerializedName("id") val id: String,
        var isSelected: Boolean = false,
    ) : Parcelable
}
