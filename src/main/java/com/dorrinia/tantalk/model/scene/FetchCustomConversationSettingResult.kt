package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/**
 * 获取自定义场景设置参数
 */
data class FetchCustomConversationSettingResult(
    @SerializedName("setting")
    val settingList: List<CustomConversationSetting>,
)
