/*
 * Parcelable holder for a dialect id, read from the JSON key dict_dialect.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DictDialectConfig(
    @SerializedName("dict_dialect")
    var id:String
): Parcelable
