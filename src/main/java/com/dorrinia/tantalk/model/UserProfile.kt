/*
 * Holds a user account as Gson maps it from snake_case JSON, and builds a display form of the
 * phone number with the middle digits hidden.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UserProfile(
  @SerializedName("id") val id: Int,
  @SerializedName("name") var name: String,
  @SerializedName("avatar") var avatar: String,
  @SerializedName("phone") var phone: Long?,
  @SerializedName("phone_verified") val phoneVerified: Boolean,
  @SerializedName("password_bind") val passwordBind: Boolean,
  @SerializedName("email") val email: String?,
  @SerializedName("email_verified") val emailVerified: Boolean,
  @SerializedName("created_time") val createdTime: String?,
  @SerializedName("updated_time") val updatedTime: String?,
  @SerializedName("deleted_time") val deletedTime: String?,
  @SerializedName("silence_duration") val silenceDuration: Int?,
  @SerializedName("silence_end_time") val silenceEndTime: String?
) {

  fun getMaskedPhone(): String {
    val text = phone?.toString() ?: return ""
    // Numbers shorter than seven digits are fully replaced, so no digits leak.
    if (text.length < 7) return "****"
    // Keeps the first three and everything from index 7 on, so 13812345678 becomes 138****5678.
    return "${text.substring(0, 3)}****${text.substring(7)}"
  }
}
