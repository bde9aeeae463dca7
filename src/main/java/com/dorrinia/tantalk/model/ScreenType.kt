/*
 * Sorts the current screen width, converted to dp, into four size buckets, recomputed on every
 * read of type.
 */
package com.dorrinia.tantalk.model

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
/**
 * The dp thresholds are 256, 450 and 768, and each bucket's upper bound is exclusive.
 */
private const val S_M_DIVIDER = 32 * 8
private const val M_L_DIVIDER = 50 * 9
private const val L_XL_DIVIDER = 96 * 8

sealed class ScreenType {
    data object S : ScreenType()
    data object M : ScreenType()
    data object L : ScreenType()
    data object XL : ScreenType()

    companion object {
        val type: ScreenType
            get() {
                val screenWidth = ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
                // For example, 300 dp is not below 256 but is below 450, so it gives M.
                return when {
                    screenWidth < S_M_DIVIDER -> S
                    screenWidth < M_L_DIVIDER -> M
                    screenWidth < L_XL_DIVIDER -> L
                    else -> XL
                }
            }

        val isXL: Boolean get() = type is XL
    }
}
