/*
 * Month switcher widget that is only a LinearLayout filled with the cv_month_switcher layout when
 * it is constructed.
 */
package com.dorrinia.tantalk.core.widget.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrinia.tantalk.R

/**
 * 月份切换器
 */
class MonthSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this with attachToRoot true adds the layout's views straight into this
        // LinearLayout as its children.
        LayoutInflater.from(context).inflate(R.layout.cv_month_switcher, this, true)
    }
}
