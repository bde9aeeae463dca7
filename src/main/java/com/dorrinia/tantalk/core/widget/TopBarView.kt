/*
 * Builds a top bar by inflating ViewTopBarBinding into this ConstraintLayout and configuring it
 * once from XML attributes in setupAttributes, which runs in init before the click listeners are
 * wired. Each slot (left text, left button, title, right text, right button, more button) is shown
 * only when its attribute supplies content and is otherwise set to GONE. Both left views invoke
 * leftClickListener and both right views invoke rightClickListener, while the more button has its
 * own; each lambda reads the property at click time, so listeners can be assigned any time after
 * construction. Hiding left or right text through its setter also clears that side's listener, so
 * set texts before registering listeners.
 */
package com.dorrinia.tantalk.core.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrinia.tantalk.databinding.ViewTopBarBinding
import com.dorrinia.tantalk.R
import app.text.EllipsisLengthFilter

class TopBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTopBarBinding
    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null
    var moreClickListener: (() -> Unit)? = null

    init {
        // Attaches the inflated layout directly to this view, so the binding's views become
        // children of the TopBarView.
        binding = ViewTopBarBinding.inflate(LayoutInflater.from(context), this, true)
        setupAttributes(attrs)
        binding.leftText.setOnClickListener {
            leftClickListener?.invoke()
        }
        binding.leftButton.setOnClickListener {
            leftClickListener?.invoke()
        }
        binding.rightButton.setOnClickListener {
            rightClickListener?.invoke()
        }

        binding.rightText.setOnClickListener {
            rightClickListener?.invoke()
        }

        binding.moreButton.setOnClickListener {
            moreClickListener?.invoke()
        }
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // Reads with no default style attribute or style resource, so values come only from the
        // XML tag; the array is recycled at the end and must not be read after that.
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TopBarView, 0, 0)

        // Left Text
        ta.getString(R.styleable.TopBarView_leftText)?.let {
            // A present string still goes through setLeftText, which hides the view for an empty
            // string; a missing attribute hides the text directly.
            setLeftText(it)
        } ?: hide(binding.leftText).also { leftClickListener = null }

        // left text color
        ta.getColorStateList(R.styleable.TopBarView_leftTextColor)?.let {
            binding.leftText.setTextColor(it)
        }

        // Left Text Size
        val leftTextSize = ta.getDimension(
            R.styleable.TopBarView_leftTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
            )
        )
        // getDimension already returns pixels, so the size is set in PX to avoid scaling twice;
        // the default is 16sp converted to pixels, e.g. 32px where 1sp is 2px.
        binding.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)

        // Left Button Icon
        ta.getResourceId(R.styleable.TopBarView_leftIcon, -1).takeIf { it != -1 }
            ?.let {
                // -1 marks a missing icon attribute; takeIf turns it into null so the elvis branch
                // hides the button.
                setLeftButtonIcon(it)
            } ?: hide(binding.leftButton).also {
            leftClickListener = null
        }
        val leftColor = ta.getColor(R.styleable.TopBarView_leftColor, Color.BLACK)
        // The tint is applied even when the button is hidden, so a later setLeftButtonIcon shows
        // an icon already tinted, black by default.
        binding.leftButton.setColorFilter(leftColor)

        // Left margin
        val params = binding.leftButton.layoutParams as LayoutParams
        // The dimension is truncated to whole pixels, e.g. 12.7px becomes 12.
        params.marginStart = ta.getDimension(R.styleable.TopBarView_leftMargin, 0f).toInt()
        binding.leftButton.layoutParams = params

        // title max length
        val maxLength = ta.getInteger(R.styleable.TopBarView_titleMaxLength, 10)
        var filterArray = arrayOfNulls<InputFilter>(1)
        // The filter is installed before the title is set below, so the initial titleText also
        // passes through it; the limit defaults to 10.
        filterArray[0] = EllipsisLengthFilter(maxLength)
        binding.title.filters = filterArray

        // Title
        ta.getString(R.styleable.TopBarView_titleText)?.let {
            setTitle(it)
        } ?: hide(binding.title)
        // Falls back to black; unlike the side texts this is a single color, not a state list.
        binding.title.setTextColor(
            ta.getColor(R.styleable.TopBarView_titleColor, Color.BLACK)
        )
        val titleTextSize = ta.getDimension(
            R.styleable.TopBarView_titleSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics
            )
        )
        // Default title size is 18sp in pixels, set in PX for the same reason as the left text.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)


        // Right Text
        ta.getString(R.styleable.TopBarView_rightText)?.let {
            // The right side mirrors the left: empty or missing text and a missing icon each hide
            // their view.
            setRightText(it)
        } ?: hide(binding.rightText).also { rightClickListener = null }

        // right text color
        ta.getColorStateList(R.styleable.TopBarView_rightTextColor)?.let {
            binding.rightText.setTextColor(it)
        }

        // Right Text Size
        val rightTextSize = ta.getDimension(
            R.styleable.TopBarView_rightTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
            )
        )
        binding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)


        // Right Button Icon
        ta.getResourceId(R.styleable.TopBarView_rightIcon, -1).takeIf { it != -1 }
            ?.let {
                setRightButtonIcon(it)
            } ?: hide(binding.rightButton).also {
            rightClickListener = null
        }

        val rightColor = ta.getColor(R.styleable.TopBarView_rightIconColor, Color.BLACK)
        binding.rightButton.setColorFilter(rightColor)


        // More Button Icon
        ta.getResourceId(R.styleable.TopBarView_moreIcon, -1).takeIf { it != -1 }
            ?.let {
                // The more icon can only come from XML because setMoreButtonIcon is private; at
                // runtime callers reach the button through getMoreButton.
                setMoreButtonIcon(it)
            } ?: hide(binding.moreButton).also {
            moreClickListener = null
        }
        val moreColor = ta.getColor(R.styleable.TopBarView_moreIconColor, Color.BLACK)
        binding.moreButton.setColorFilter(moreColor)
        // Every attribute read must finish before this line, since the recycled array goes back to
        // the framework's pool.
        ta.recycle()
    }

    /**
     * Returns the same view so callers can chain also after the elvis fallback.
     */
    private fun hide(view: View): View {
        view.visibility = GONE
        return view
    }

    fun getRightButton(): ImageButton {
        return binding.rightButton
    }

    fun getMoreButton(): ImageButton {
        return binding.moreButton
    }

    /**
     * Null and empty strings both hide the title; other text makes it visible after passing
     * through the length filter set in setupAttributes.
     */
    fun setTitle(text: String?) {
        text?.takeIf { it.isNotEmpty() }?.let {
            binding.title.text = it
            binding.title.visibility = View.VISIBLE
        } ?: hide(binding.title)
    }

    /**
     * Hiding the left text drops leftClickListener, which also silences the left button because
     * both views invoke the same property.
     */
    fun setLeftText(text: String?) {
        text?.takeIf { it.isNotEmpty() }?.let {
            binding.leftText.text = it
            binding.leftText.visibility = View.VISIBLE
        } ?: hide(binding.leftText).also {
            leftClickListener = null
        }
    }

    fun setOnLeftClickListener(block: () -> Unit) {
        this.leftClickListener = block
    }

    fun setOnMoreClickListener(block: () -> Unit) {
        this.moreClickListener = block
    }

    fun setOnRightClickListener(block: () -> Unit) {
        this.rightClickListener = block
    }

    /**
     * Same rule as setLeftText: hiding the right text also stops rightButton clicks until a
     * listener is set again.
     */
    fun setRightText(text: String?) {
        text?.takeIf { it.isNotEmpty() }?.let {
            binding.rightText.text = it
            binding.rightText.visibility = View.VISIBLE
        } ?: hide(binding.rightText).also {
            rightClickListener = null
        }
    }

    /**
     * Shows the button even if setupAttributes hid it; the tint from leftColor stays in effect.
     */
    fun setLeftButtonIcon(@DrawableRes resId: Int) {
        binding.leftButton.setImageResource(resId)
        binding.leftButton.visibility = View.VISIBLE
    }

    fun setRightButtonIcon(@DrawableRes resId: Int) {
        binding.rightButton.setImageResource(resId)
        binding.rightButton.visibility = View.VISIBLE
    }

    private fun setMoreButtonIcon(resourceId: Int) {
        binding.moreButton.setImageResource(resourceId)
        binding.moreButton.visibility = View.VISIBLE
    }

    /**
     * A disabled TextView does not pass taps to its click listener, so this blocks
     * leftClickListener from the text while the left button can still fire it.
     */
    fun setLeftTextEnable(isEnable: Boolean) {
        binding.leftText.isEnabled = isEnable
    }

    fun setRightTextEnable(isEnable: Boolean) {
        binding.rightText.isEnabled = isEnable
    }
}
