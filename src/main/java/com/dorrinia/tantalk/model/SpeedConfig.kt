package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 速度设置
 */
@Parcelize
data class SpeedConfig(
    @SerializedName("speed")
    var id: String,
) : Parcelable
