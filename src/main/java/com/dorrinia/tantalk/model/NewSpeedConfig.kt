/*
 * Wraps the new_speed setting string so Gson can parse it and Android can pass it as a Parcelable.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewSpeedConfig(@SerializedName("new_speed") var id: String) : Parcelable
