/*
 * Holds a menu entry's title, drawable icon and optional color tint, and prints itself under the
 * name MenuItem.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class MenuItem2(
    val title: Int,
    @DrawableRes val icon: Int,
    @ColorInt val tint: Int? = null
) {
    override fun toString(): String = "MenuItem(title=$title, icon=$icon, tint=$tint)"
}
