/*
 * Pairs the current setting with its options and keeps each option's isSelected flag in step with
 * the chosen display type. Construction marks the matching option, setNewShowType updates the
 * setting and the flags together, and toggleTranslation flips only the on/off state.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomReadTranslationSettings(
    val setting: CustomReadTranslationSetting,
    val options: CustomReadTranslationOptions,
) : Parcelable {
    val showType: ShowType
        get() = setting.showType

    val title: String
        get() = options.isOpen.title

    val isOpen: Boolean
        get() = setting.isOpen

    init {
        // Mark the option matching the current setting as selected
        options.showTypeList.forEach { showType ->
            showType.isSelected = showType.id == setting.showType.value
        }
    }

    /**
     * An option matches when its id equals showType.value; if nothing matches, every flag ends
     * false.
     */
    fun setNewShowType(showType: ShowType) {
        setting.showType = showType
        options.showTypeList.forEach {
            it.isSelected = it.id == showType.value
        }
    }

    fun toggleTranslation() {
        setting.isOpen = !setting.isOpen
    }
}
