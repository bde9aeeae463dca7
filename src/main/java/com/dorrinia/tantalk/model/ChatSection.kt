package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Groups chat scenes under one title, like ReadSection for reading scenes. */
@Parcelize
data class ChatSection(
    @SerializedName("tag") val title: String,
    @SerializedName("list") val chatScenes: List<ChatScene>
) : Parcelable
