/*
 * Turns a TextColor into a usable color int, passing IntColor values through and looking up
 * Resource ids.
 */
@file:JvmName("TextColorKt")

package com.dorrinia.tantalk.model

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils

/**
 *  Convert TextColor to color value
 */
@ColorInt
fun TextColor.getColor(): Int =
    if (this is TextColor.Resource) {
        // Needs a top activity at call time, because the resource is read through its context.
        ContextCompat.getColor(ActivityUtils.getTopActivity(), resId)
    } else {
        (this as TextColor.IntColor).color
    }
