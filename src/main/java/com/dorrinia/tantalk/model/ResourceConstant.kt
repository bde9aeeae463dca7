/*
 * Compile-time constants that name audio files without any directory part.
 */
package com.dorrinia.tantalk.model

object ResourceConstant {

    // 开始对话音
    const val START_RECORDING_AUDIO = "startRecording.mp3"
    // 80分以下
    const val LESS_80_AUDIO = "less80.mp3"
    // 80分以上
    const val MORE_80_AUDIO = "more80.mp3"
    // 奖励分音频
    const val REWARD_AUDIO = "reward.mp3"

}
