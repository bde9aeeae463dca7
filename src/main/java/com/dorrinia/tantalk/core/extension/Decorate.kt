package com.dorrinia.tantalk.core.extension

import androidx.annotation.Dimension
import com.dorrinia.tantalk.model.TextColor

/**
 * Decoration settings for a click-able word.
 *
 * @param text Word text.
 * @param clickListener A block that handles a single click; it receives a [ToggleTextAction] instance.
 * */
data class Decorate(
    val text: String,
    val isBold: Boolean,
    val isUnderlineActive: Boolean,
    val underline: Underline? = null,
    val isUnderlineToggleEnabled: Boolean = false,
    @Dimension val textSize: Float? = null,
    val textColor: TextColor? = null,
    val typeface: String? = null,
    val clickListener: ((ToggleTextAction) -> Unit)? = null
)
