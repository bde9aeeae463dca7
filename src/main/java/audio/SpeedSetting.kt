package audio

import com.dorrinia.tantalk.model.TalkSettingOption

/**
 * The talk playback speed: the selected speed of the selected voice option, 1.0 when none is
 * known.
 */
class SpeedSetting(private val options: List<TalkSettingOption>?) {
    fun getSpeed(): Double =
        options?.firstOrNull { it.isSelect }?.speedList?.firstOrNull { it.isSelect }?.speed ?: 1.0
}
