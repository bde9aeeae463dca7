/*
 * Parcelable model carrying one voice identifier, mapped by Gson to the JSON key voice_name.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceConfig(
  @SerializedName("voice_name") var id: String,

) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }
}
