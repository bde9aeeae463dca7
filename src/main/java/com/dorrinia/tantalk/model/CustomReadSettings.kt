/*
 * Pairs a stored CustomReadSetting with its lists of choices and keeps each choice's isSelected
 * flag matching the id held in the setting. Construction marks the matches once. Each setXSelected
 * call then writes the new id into the shared setting and re-marks its list, so the setting and
 * the flags change together. The selected getters read the flags back and fall back to a list's
 * first entry when nothing matches.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.dorrinia.tantalk.model.CustomReadSettingsOptions.DictDialect
import com.dorrinia.tantalk.model.CustomReadSettingsOptions.NewSpeed
import com.dorrinia.tantalk.model.CustomReadSettingsOptions.Speed
import com.dorrinia.tantalk.model.CustomReadSettingsOptions.VoiceName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomReadSettings(
    val setting: CustomReadSetting,
    val options: CustomReadSettingsOptions,
) : Parcelable {
    init {
        // Mark the options matching the stored setting as selected
        options.voiceNameList.forEach { obj: VoiceName -> obj.isSelected = (setting.voiceName.id == obj.id) }
        // With a setting id of 2 and list ids 1, 2 and 3, only the second entry ends up selected;
        // an id matching none leaves all flags false.
        options.speedList.forEach { obj: Speed -> obj.isSelected = (setting.speed.id == obj.id) }
        options.newSpeedList.forEach { obj: NewSpeed -> obj.isSelected = (setting.newSpeed.id == obj.id) }
        options.dictDialectList.forEach { obj: DictDialect -> obj.isSelected = (setting.dialect.id == obj.id) }
    }

    /**
     * The result is never null because it falls back to the first option, but an empty list makes
     * first() throw NoSuchElementException.
     */
    val selectedVoice: VoiceName
        get() = options.voiceNameList.firstOrNull { obj: VoiceName -> obj.isSelected } ?: options.voiceNameList.first()
    val selectedSpeed: Speed
        get() = options.speedList.firstOrNull { obj: Speed -> obj.isSelected } ?: options.speedList.first()
    val selectedNewSpeed: NewSpeed
        get() = options.newSpeedList.firstOrNull { obj: NewSpeed -> obj.isSelected } ?: options.newSpeedList.first()
    val selectedDialect: DictDialect
        get() = options.dictDialectList.firstOrNull { obj: DictDialect -> obj.isSelected } ?: options.dictDialectList.first()

    /**
     * An id absent from the list is still stored but clears every flag, so selectedVoice then
     * reports the first entry.
     */
    fun setVoiceSelected(voiceId: String) {
        setting.voiceName.id = voiceId
        options.voiceNameList.forEach { obj: VoiceName -> obj.isSelected = (obj.id == voiceId) }
    }

    fun setSpeedSelected(speedId: String) {
        setting.speed.id = speedId
        options.speedList.forEach { obj: Speed -> obj.isSelected = (obj.id == speedId) }
    }

    fun setNewSpeedSelected(newSpeedId: String) {
        setting.newSpeed.id = newSpeedId
        options.newSpeedList.forEach { obj: NewSpeed -> obj.isSelected = (obj.id == newSpeedId) }
    }

    fun setDialectSelected(dialectId: String) {
        setting.dialect.id = dialectId
        options.dictDialectList.forEach { obj: DictDialect -> obj.isSelected = (obj.id == dialectId) }
    }

    /**
     * Feature flags have no option list, so only the setting changes.
     */
    fun setHideEnglish(isOn: Boolean) {
        setting.features.hideEnglish = isOn
    }

    fun setHideEnglishReading(isOn: Boolean) {
        setting.features.hideEnglishReading = isOn
    }
}
