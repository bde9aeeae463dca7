/*
 * Maps one reading scene from JSON via Gson, using the snake_case keys named in each
 * SerializedName.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; sentenceIds holds only ids, not the sentences
 * themselves.
 */
@Parcelize
data class ReadScene(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("order") val order: Int,
    @SerializedName("sentence_ids") val sentenceIds: List<String>,
    @SerializedName("created_time") val createdTime: String,
) : Parcelable
