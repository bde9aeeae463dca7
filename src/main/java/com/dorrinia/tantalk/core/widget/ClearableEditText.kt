/*
 * An edit text that shows a clear icon at its end and empties the text when the icon is tapped.
 * The icon starts hidden and a text watcher added in init switches it afterwards; onTouchEvent
 * reads clearIconDrawable, which setClearIconVisible sets, so the icon and its touch area change
 * together.
 */
package com.dorrinia.tantalk.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import com.prinebex.momolist.android.core.widget.TextWatcherAdapter

/**
 * 带清除图标的输入框：有文字时在末尾显示清除图标，点击图标清空文字
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @JvmField
    var iconClearResId = R.drawable.ic_delete_16

    @JvmField
    var clearIconDrawable: Drawable? = null

    init {
        setClearIconVisible(false)
        addTextChangedListener(TextWatcherAdapter(this, 9))
    }

    fun setClearIconVisible(visible: Boolean) {
        // Hiding drops the drawable, which also turns off the touch handling; showing reloads it
        // from iconClearResId, so a new id takes effect on the next show.
        clearIconDrawable = if (visible) ContextCompat.getDrawable(context, iconClearResId) else null
        setCompoundDrawablesWithIntrinsicBounds(null, null, clearIconDrawable, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without an icon every touch goes to the normal editing behaviour.
        val drawable = clearIconDrawable ?: return super.onTouchEvent(event)
        // A release on the icon, the end of the field minus its end padding, clears the text.
        if (event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - drawable.bounds.width()
        ) {
            text?.clear()
            // Returning true consumes the release, so the base class does not also handle it.
            return true
        }
        return super.onTouchEvent(event)
    }
}
