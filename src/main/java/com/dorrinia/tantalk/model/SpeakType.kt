package com.dorrinia.tantalk.model

/**
 * Each entry carries an Int value, which is what gets compared or sent, not the ordinal.
 */
enum class SpeakType(val value: Int) {

    /** 词汇 + 例句 */
    VOC(1),

    /** 俚语 */
    SLANG(2),

    /** 音标id */
    IPA(3),

    /** 音标例句 */
    PHONETICS(4),

    /** 情景对话 */
    SPOKEN(5)
}
