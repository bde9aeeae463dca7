package com.dorrinia.tantalk.model

import android.os.Parcelable

import app.settings.AppSettings

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VocabularyType(
  @SerializedName("id") val typeId: String,
  @SerializedName("title") val title: String,
  @SerializedName("sub_title") val subTitle: String,
  @SerializedName("is_plus") val isPlus: Boolean,
  @SerializedName("words_num") val wordsNum: Int,
  @SerializedName("finished_words_num") val finishedWordsNum: Int,
  @SerializedName("background_night_url") val backgroundNightUrl: String?,
  @SerializedName("background_daily_url") val backgroundDailyUrl: String?,
  @SerializedName("tags") val tags: List<String>?
) : Parcelable {
  /**
   * This is a getter, so it reads the current session each time and is never parcelled. Only plus
   * content is locked, and only while the session lacks isPlus.
   */
  val isLock get() = !AppSettings.instance.isPlus && isPlus
}
