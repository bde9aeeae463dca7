package com.dorrinia.tantalk.model

import androidx.annotation.Keep

/**
 * 语速
 */
@Keep
enum class SpeedId {
    /**
     * 慢
     */
    slower,

    /**
     * 正常
     */
    normal,

    /**
     * 快
     */
    faster,
}
