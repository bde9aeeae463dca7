/*
 * Represents a text color as either a direct color int or a color resource id.
 */
package com.dorrinia.tantalk.model

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

sealed class TextColor {

    data class IntColor(@ColorInt val color: Int): TextColor()

    data class Resource(@ColorRes val resId: Int): TextColor()

}
