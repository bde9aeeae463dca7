/*
 * Shows an icon and a label that switch among three looks: the default icon in the default color
 * (or the disable color when disabled), the loading icon spinning in the default color, and the
 * default icon with its frame animation running in the theme color. Icons, colors, text and text
 * size come from XML in init; the color fields are read again on each state change, while textSize
 * and voiceText take effect only during init. setEnabled recolors only on a real change and stops
 * any animation when disabling, and taps on the inflated layout go to onClick when it is set.
 */
package com.dorrinia.tantalk.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ViewVoiceControllerBinding

class VoiceControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var defaultIcon: Drawable? = null
    private var loadingIcon: Drawable? = null

    /**
     * Inflated into this view on first access, which happens in init.
     */
    private val binding: ViewVoiceControllerBinding by lazy {
        ViewVoiceControllerBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * One full turn around the icon's center per second, repeating until clearAnimation.
     */
    private val rotateAnimation: Animation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * These are initialized before init runs, so they act as fallbacks for missing attributes; the
     * text size is in pixels.
     */
    var textSize = context.resources.getDimension(R.dimen.font_14)
    var voiceText = ""
    var defaultColor = Color.BLACK
    var themeColor = Color.BLACK
    var disableColor = Color.GRAY

    var onClick: (() -> Unit)? = null

    // States named by the custom-read rows: waiting/loading, idle, sounding.
    fun toNotice() = showLoading()
    fun toPrepare() = showDefaultIcon()
    fun toRecording() = showThemeIcon()
    fun setPronouncing() = showThemeIcon()

    private fun setIconColor(color: Int) {
        binding.iconView.setColorFilter(color)
    }

    private fun setTextColor(color: Int) {
        binding.textView.setTextColor(color)
    }

    fun applyColor(color: Int) {
        setIconColor(color)
        setTextColor(color)
    }

    fun showDefaultIcon() {
        val igb = binding.iconView
        igb.clearAnimation()
        (igb.drawable as? AnimationDrawable)?.apply {
            stop()
            selectDrawable(0)
        }
        igb.setImageDrawable(defaultIcon)
        applyColor(if (isEnabled) defaultColor else disableColor)
    }

    fun showLoading() {
        val igb = binding.iconView
        igb.clearAnimation()
        igb.setImageDrawable(loadingIcon)
        igb.startAnimation(rotateAnimation)
        // The loading look uses defaultColor whether or not the view is enabled.
        applyColor(defaultColor)
    }

    fun showThemeIcon() {
        val igb = binding.iconView
        igb.clearAnimation()
        igb.setImageDrawable(defaultIcon)
        (igb.drawable as? AnimationDrawable)?.apply {
            start()
        }
        applyColor(themeColor)
    }

    override fun setEnabled(enabled: Boolean) {
        // The old state is read before super changes it, so the icon is recolored only on an
        // actual change.
        val e = isEnabled
        super.setEnabled(enabled)
        if (e == enabled) {
            return
        }
        if (!isEnabled) {
            val igb = binding.iconView
            igb.clearAnimation()
            (igb.drawable as? AnimationDrawable)?.apply {
                stop()
            }
            applyColor(disableColor)
        } else {
            applyColor(defaultColor)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VoiceControllerView)
        try {
            // -1 marks a missing attribute, leaving the icon null.
            defaultIcon = a.getResourceId(R.styleable.VoiceControllerView_defaultIcon, -1).takeIf {
                it != -1
            }?.let { id ->
                ContextCompat.getDrawable(context, id)
            }
            loadingIcon = a.getResourceId(R.styleable.VoiceControllerView_loadingIcon, -1).takeIf {
                it != -1
            }?.let { id ->
                ContextCompat.getDrawable(context, id)
            }

            defaultColor = a.getColor(R.styleable.VoiceControllerView_defaultColor, defaultColor)
            themeColor = a.getColor(R.styleable.VoiceControllerView_themeColor, themeColor)
            disableColor = a.getColor(R.styleable.VoiceControllerView_disableColor, disableColor)
            textSize = a.getDimension(R.styleable.VoiceControllerView_textSize, textSize)
            voiceText = a.getString(R.styleable.VoiceControllerView_voiceText) ?: ""
        } finally {
            // finally recycles the array even if a read throws.
            a.recycle()
        }
        val root = binding.root
        // The inflated layout covers this view and takes the taps, so it must be clickable itself.
        root.isClickable = true
        root.isFocusable = true
        root.setOnClickListener {
            // The layout covers this view, so without onClick a tap goes on to this view's own listener.
            onClick?.invoke() ?: performClick()
        }
        // Starts in the default look, like showDefaultIcon without the animation reset.
        binding.iconView.setImageDrawable(defaultIcon)
        applyColor(if (isEnabled) defaultColor else disableColor)
        binding.textView.text = voiceText
        // textSize came from getDimension in pixels, so PX avoids scaling it again.
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
