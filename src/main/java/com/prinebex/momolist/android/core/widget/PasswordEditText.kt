/*
 * Password input that switches its text between masked and plain when the user taps an eye icon
 * drawn as the end compound drawable. When built with attrs, it reads the icon resources and
 * padding, masks the input, hides the icon and attaches a mode 0 TextWatcherAdapter. That watcher
 * shows the icon once text exists and forces masked mode when the text is cleared. A tap on the
 * icon flips passwordVisible, reapplies inputType and redraws the icon, and PwdSavedState carries
 * the flag across view recreation.
 */
package com.prinebex.momolist.android.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R

/**
 * 带眼睛图标，可以切换明碼与密碼显示的密码输入框
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Length threshold used by TextWatcherAdapter: the icon shows only while the text length
         * exceeds it.
         */
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var iconShowResId = R.drawable.ic_eye_off
    @JvmField
    var iconHideResId = R.drawable.ic_eye_on
    @JvmField
    var passwordVisible = false
    @JvmField
    var endIconDrawable: Drawable? = null
    @JvmField
    var iconPadding = 0

    init {
        // Without attrs none of this setup runs, so a view built in code keeps the field defaults
        // and its inputType, and gets no watcher.
        attrs?.also {
            val array = this.context.theme.obtainStyledAttributes(
                attrs, R.styleable.PasswordEditText, defStyleAttr, 0
            )
            iconShowResId = array.getResourceId(
                R.styleable.PasswordEditText_pet_iconShow,
                iconShowResId
            )
            iconHideResId = array.getResourceId(
                R.styleable.PasswordEditText_pet_iconHide,
                iconHideResId
            )
            // An absent attribute gives 60 px here, not the field default of 0.
            iconPadding = array.getDimensionPixelSize(
                R.styleable.PasswordEditText_pad,
                60
            )
            array.recycle()

            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setEndIconVisible(false)
            addTextChangedListener(TextWatcherAdapter(this, 0))
        }
    }

    /**
     * Maps the four corners through the view's transform matrix, so rotation and scaling count,
     * and returns the mapped top-right corner (entries 2 and 3) offset by the view's x and y.
     */
    private fun getTopRightCorner(): PointF {
        val f = FloatArray(8)
        val orgin =
            floatArrayOf(
                0f, 0f,
                width.toFloat(), 0f,
                0f, height.toFloat(),
                width.toFloat(), height.toFloat()
            )

        matrix.mapPoints(f, orgin)
        return PointF(x + f[2], y + f[3])
    }

    /**
     * Reapplies inputType for the given state but does not write passwordVisible, so callers set
     * that field first.
     */
    fun setPasswordVisible(visible: Boolean) {
        inputType = InputType.TYPE_CLASS_TEXT or (
                if (visible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
        typeface = Typeface.DEFAULT //恢复默认字体
        setSelection(text!!.length)
    }

    fun setEndIconVisible(visible: Boolean) {
        if (visible) {
            val drawable = ContextCompat.getDrawable(
                context,
                if (passwordVisible) iconHideResId else iconShowResId
            )
            // Intrinsic bounds give the drawable the width that onTouchEvent subtracts; all four
            // slots are replaced, so any start, top or bottom drawable is cleared.
            setCompoundDrawablesWithIntrinsicBounds(
                null,  //left
                null,  //top
                drawable,  //right
                null
            ) //bottom
            compoundDrawablePadding = iconPadding
            endIconDrawable = drawable
        } else {
            setCompoundDrawables(null, null, null, null)
            endIconDrawable = null
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state that is not a PwdSavedState throws ClassCastException here.
        state as PwdSavedState
        super.onRestoreInstanceState(state.superState)
        passwordVisible = state.passwordVisible
        setPasswordVisible(passwordVisible)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return PwdSavedState(superState, passwordVisible)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        endIconDrawable ?: return super.onTouchEvent(event)
        val drawable = endIconDrawable!!
        // Example: an unrotated view at x 0, 600 wide, with a 48 px icon and no padding puts the
        // band's start at 552, so a touch at event.x 560 toggles and one at 500 goes to super.
        if ((x + event.x).toInt() >=
            (getTopRightCorner().x.toInt() - drawable.bounds.width() - paddingEnd - paddingRight)
        ) {
            passwordVisible = !passwordVisible
            setPasswordVisible(passwordVisible)
            setEndIconVisible(true)
            // The event becomes a cancel and false is returned without calling super, so the edit
            // text does not treat the tap as a text touch.
            event.action = MotionEvent.ACTION_CANCEL
            return false
        }
        return super.onTouchEvent(event)
    }

    class PwdSavedState : View.BaseSavedState {
        val passwordVisible: Boolean

        constructor(superState: Parcelable?, passwordVisible: Boolean) : super(superState) {
            this.passwordVisible = passwordVisible
        }

        constructor(parcel: Parcel) : super(parcel) {
            // Must read in the order writeToParcel writes: superclass fields, then one byte, where
            // nonzero means visible.
            this.passwordVisible = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            super.writeToParcel(destination, flags)
            destination.writeByte((if (passwordVisible) 1 else 0).toByte())
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PwdSavedState> = PwdSavedStateCreator()
        }
    }

}
