package com.dorrinia.tantalk.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.aicall.ClickDispatcher
import com.dorrinia.tantalk.databinding.ViewSwitchMenuItemBinding

/** A menu row holding a switch; a tap on the row toggles the switch. */
class SwitchMenuItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewSwitchMenuItemBinding =
        ViewSwitchMenuItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener(ClickDispatcher(this, 23))
    }
}
