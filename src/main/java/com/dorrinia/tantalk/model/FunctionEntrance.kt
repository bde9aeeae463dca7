/*
 * Carries an entrance item parsed by Gson that can also be passed between Android components as a
 * Parcelable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so any new field must
 * be a type it can write.
 */
@Parcelize
data class FunctionEntrance(
    @SerializedName("title")
    val title: String,
    @SerializedName("url_daily")
    val urlDaily: String,
    @SerializedName("url_night")
    val urlNight: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("version")
    val version: String
) : Parcelable
