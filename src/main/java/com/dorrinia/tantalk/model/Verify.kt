/*
 * Holds when a code was sent and its resend interval.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Verify(
  @SerializedName("send_time") val sendTime: Date,
  @SerializedName("send_interval") val sendInterval: Int
) {
  fun getLeftCountDownSec(): Long {
    // Sent 20 s ago with interval 60 gives 40; negative once elapsed.
    return (sendTime.time - Date().time) / 1000 + sendInterval
  }
}
