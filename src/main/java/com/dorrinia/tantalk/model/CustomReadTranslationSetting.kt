/*
 * Current translation state parsed by Gson; both fields are var so CustomReadTranslationSettings
 * can update them in place.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomReadTranslationSetting(
    @SerializedName("is_open") var isOpen: Boolean,
    @SerializedName("show_type") var showType: ShowType,
) : Parcelable
