/*
 * Shared text pattern constants.
 */
package com.dorrinia.tantalk.model

object RegexPattern {
    /**
     * A date-time format pattern, not a regex.
     */
    const val YYYY_MM_DD_HH_MM_CHINESE = "yyyy年MM月dd日 HH:mm"
}
