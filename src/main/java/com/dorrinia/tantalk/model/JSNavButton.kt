package com.dorrinia.tantalk.model

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import ca.toColor
import com.google.gson.annotations.SerializedName
import com.dorrinia.tantalk.core.webview.WebViewHost

data class JSNavButton(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("folded") val folded: Boolean = false
) {
    /**
     * Convert shorthand hex color to full hex color
     *
     * @param hexColor Hex color string
     */
    private fun convertShorthandHexColor(hexColor: String): String {
        var hex = hexColor.trim().lowercase()
        if (hex.startsWith("#")) {
            val hexChars = hex.substring(1).toCharArray()
            // e.g: #FFF or #FFFA
            if (hexChars.size == 3 || hexChars.size == 4) {
                val hexStringBuilder = StringBuilder("#")
                hexChars.forEach { char -> hexStringBuilder.append(char).append(char) }
                hex = hexStringBuilder.toString()
            }
        }
        return hex
    }

    /**
     * Check if a string is hex color
     *
     * @param colorString The string
     *
     * @return if is hex color or not
     */
    private fun isHexColor(colorString: String): Boolean {
        return Regex("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{4}|[A-Fa-f0-9]{3})$").matches(colorString)
    }

    @ColorInt
    fun getTextColor(context: Context): Int {
        var color: Int
        // Only #RGB, #RGBA, #RRGGBB and #RRGGBBAA pass the check; any other string
        // is treated as a color name instead.
        if (isHexColor(textColor)) {
            var hex = convertShorthandHexColor(textColor)
            // #RRGGBBAA --> #AARRGGBB
            if (Regex("^#([A-Fa-f0-9]{8})$").matches(hex)) {
                val hexPart = hex.drop(1)
                hex = StringBuilder("#")
                    .append(hexPart.takeLast(2))
                    .append(hexPart.dropLast(2))
                    .toString()
            }
            color = Color.parseColor(hex)
        } else {
            // reads WebViewHost's color map before resolving the named color
            WebViewHost.COLORS
            // Any non-hex string is resolved as a named color resource via toColor.
            color = context.getColor(textColor.toColor())
        }
        return color
    }
}
