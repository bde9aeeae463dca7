/*
 * Parcelable Gson model of one vocabulary entry with optional phonetics, styling and timing;
 * helpers turn positions into milliseconds and the color string into a color int.
 */
package com.dorrinia.tantalk.model

import android.graphics.Color
import android.os.Parcelable

import androidx.annotation.ColorInt

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WordDetail(
    @SerializedName("vocabulary")
    val vocabulary: String,

    @SerializedName("phonetics")
    val phonetics: String?,

    @SerializedName("underline")
    val underline: Boolean?,
    @SerializedName("color")
    val color: String?,

    @SerializedName("pronounce_ipa")
    val ipaList: List<PronounceIpa>?,

    @SerializedName("detail")
    val detail: Detail?,

    ): Parcelable {

  // Positions are in units of 10 ms.
  fun getEndMills(): Int? {
    // For example, an endPos of 150 gives 1500 ms; a null detail or endPos gives null.
    return detail?.endPos?.toInt()?.times(10)
  }

  fun getStartMills(): Int? {
    return detail?.begPos?.toInt()?.times(10)
  }

  @get:ColorInt
  val colorInt: Int?
    get() {
      return if (color == null) {
        null
      } else {
        // Color.parseColor throws IllegalArgumentException on an unrecognized color string, and
        // nothing here catches it.
        Color.parseColor(color)
      }
    }

  override fun describeContents(): Int {
    return 0
  }
}
