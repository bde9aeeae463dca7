/*
 * Click span that styles a word from its Decorate settings and, when the word may toggle its
 * underline, flips that underline on each click. onClick changes toggled and reassigns the
 * TextView text so that updateDrawState runs again, and updateDrawState reads toggled to draw or
 * hide the underline.
 */
package com.dorrinia.tantalk.core.extension

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dorrinia.tantalk.model.getColor

class DecorateClickSpan(private val decorate: Decorate) : ClickableSpan() {
    @JvmField
    var toggled: Boolean = false

    override fun onClick(widget: View) {
        val textView = widget as? TextView ?: return
        // A word whose underline is always active cannot toggle, so its listener gets toggleable
        // false and the click changes nothing visible.
        val toggleable =
            decorate.isUnderlineToggleEnabled && !decorate.isUnderlineActive
        if (toggleable) {
           toggled = !toggled //指向view.text会被刷新
            textView.text = textView.text
        }
        decorate.clickListener?.invoke(ToggleTextAction(toggleable, this, textView))
    }

    override fun updateDrawState(ds: TextPaint) {
        // A null size or colour leaves the paint's current value unchanged.
        decorate.textSize?.let { dimension ->
            ds.textSize = dimension
        }
        decorate.textColor?.let{ textColor ->
            ds.color = textColor.getColor()
        }
        ds.isFakeBoldText = decorate.isBold

        val underline = decorate.underline
        // The underline shows when fixed on or toggled on; its colour and thickness are set only on
        // Android 10 and newer.
        if (decorate.isUnderlineActive || toggled ) {
            ds.isUnderlineText = true
            if (underline != null && SDK_INT >= Build.VERSION_CODES.Q) {
                ds.underlineColor = underline.color
                ds.underlineThickness = underline.thickness
            }
        } else {
            ds.isUnderlineText = false
            if (underline != null && SDK_INT >= Build.VERSION_CODES.Q) {
                ds.underlineColor = 0
            }
        }
    }
}
