/*
 * Parcelable model holding the single integer error code of a payment result.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WXPayResult(
  val errCode: Int,
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }
}
