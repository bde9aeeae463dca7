package com.dorrinia.tantalk.core.extension

import android.view.View
import android.view.WindowInsets
import androidx.annotation.ColorInt

class WindowInsetsColorListener(@param:ColorInt private val color: Int, private val mode: Int) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Every mode paints the view's background with the same color.
        v.setBackgroundColor(color)
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }

}
