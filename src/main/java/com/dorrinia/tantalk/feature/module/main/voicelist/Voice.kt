package com.dorrinia.tantalk.feature.module.main.voicelist

import android.os.Parcelable
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import kotlinx.parcelize.Parcelize

/**
 * 声音选择实体
 */
@Parcelize
data class Voice(
    val id : String,
    val title: String,
    val voiceUrl: String,
    val prState: PlayState?
) : Parcelable
