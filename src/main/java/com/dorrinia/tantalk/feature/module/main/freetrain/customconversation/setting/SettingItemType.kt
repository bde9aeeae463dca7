package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

/** Row kinds of the scene settings list. */
enum class SettingItemType {
    Single,
    Multi
}
