/*
 * Draws a row of rounded bars, centred in the view, with one bar for each entry of a fixed
 * height-factor table. A background thread runs its own looper and stores a handler for it in the
 * `handler` field. `sendLevel` and `onSizeChanged` post messages to that handler. Detaching quits
 * the looper and clears the handler, and the next attach starts a fresh thread.
 */
package com.dorrinia.tantalk.core.widget

import app.aicall.TaggedHandler
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dorrinia.tantalk.R
import app.text.DrawLine
import java.util.Random

class WXVoiceButton : View {
    @JvmField var paint: Paint? = null
    /**
     * Set from the background thread once its looper is prepared, so it is null before then and
     * after detach; every use goes through `?.`.
     */
    @JvmField var handler: android.os.Handler? = null

    @JvmField var lineRadius = 0f
    @JvmField var maxLineHeight = 0
    @JvmField var minLineHeight = 0
    @JvmField var lineWidth = 0
    @JvmField var linePadding = 0
    @JvmField val durationMs = 400
    @JvmField var interpolator: Interpolator = BounceInterpolator()
    var drawLines = mutableListOf<DrawLine>()

    /**
     * Attributes must be read before `init()` builds the bars, because each bar's size comes from
     * `minLineHeight` and `lineWidth`.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        paint = Paint().apply {
            color = if (context != null) ContextCompat.getColor(
                context,
                R.color.primary
            ) else Color.parseColor("#000000")
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        if (context != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.WXVoiceButton)
            array?.let {
                lineRadius        = it.getDimension            (R.styleable.WXVoiceButton_lineRadius   , SizeUtils.dp2px(1F).toFloat())
                minLineHeight     = it.getDimensionPixelOffset (R.styleable.WXVoiceButton_minLineHeight, SizeUtils.dp2px(6F))
                maxLineHeight     = it.getDimensionPixelOffset (R.styleable.WXVoiceButton_maxLineHeight, SizeUtils.dp2px(16F))
                lineWidth         = it.getDimensionPixelOffset (R.styleable.WXVoiceButton_lineWidth    , SizeUtils.dp2px(3F))
                linePadding       = it.getDimensionPixelOffset (R.styleable.WXVoiceButton_linePadding  , SizeUtils.dp2px(3F))

                it.recycle()
            }
        }
        init()
    }
    private fun init() {
        // Each bar's height is scaled by its factor; smaller bars animate faster
        val factors = floatArrayOf(0.6f, 1f, 0.8f, 0.6f, 0.4f, 0.6f, 0.8f, 1f, 0.6f)
        drawLines.clear()
        factors.forEach { factor ->
            val lineHeight = (minLineHeight * factor).toInt()
            // The rectangle is centred on the origin, and its halves use integer division, so a
            // width of 9 px spans -4 to 4.
            val rect = RectF(
                (-lineWidth / 2).toFloat(),
                (-lineHeight / 2).toFloat(),
                (lineWidth / 2).toFloat(),
                (lineHeight / 2).toFloat()
            )
            Random().nextInt().also { lineSizeRandom ->
                drawLines.add(
                    DrawLine().apply {
                        this.rectF = rect
                        this.maxSize = lineHeight
                        this.lineSize = lineSizeRandom
                        this.small = true
                        this.rotation = factor
                        this.timeCompletion = 0f
                        // The duration is 400 ms divided by the factor, so a factor of 1 gives 400
                        // ms and a factor of 0.4 gives 1000 ms.
                        this.duration = (durationMs * (1 / factor)).toInt()
                    }
                )
            }
        }
        val runnable = AudioTimerThread(this@WXVoiceButton)
        Thread(runnable).start()
    }

    constructor(context: Context?) : super(context) {
        init(context, null)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * The level is boxed into `obj` with code 3. When no handler exists, the message is never
     * sent.
     */
    fun sendLevel(level: Double) {
        val msg = Message.obtain()
        msg.obj = level
        msg.what = 3
        handler?.sendMessage(msg)
    }

    fun setInterpolator(mInterpolator: Interpolator) {
        interpolator = mInterpolator
    }

    @JvmField var animationStep = 0
    @JvmField var animating = false

    /**
     * The save/restore pair keeps the centring and per-bar translations out of later drawing. Each
     * bar is drawn at the origin, and the canvas then moves one pitch to the right.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate((width / 2).toFloat(), (height / 2).toFloat())
        // Shifts left by half the row's span so the middle bar sits at the centre: 9 bars with a
        // width and padding of 9 px give 8 / 2 × 18 = 72 px.
        val offsetX = (drawLines.size - 1) * 1.0f / 2 * (lineWidth + linePadding)
        canvas.translate(-offsetX, 0f)
        for (line in drawLines) {
            canvas.drawRoundRect(line.rectF!!, lineRadius, lineRadius, paint!!)
            canvas.translate((lineWidth + linePadding).toFloat(), 0f)
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The handler is missing until the timer thread has started, e.g. right after a re-attach;
        // the next level then starts the frames.
        handler?.sendEmptyMessage(1)
    }

    private var looperQuit = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is set only by a detach, so the first attach does not start a second thread
        // alongside the one from `init()`.
        if (looperQuit) {
            looperQuit = false
            Thread(AudioTimerThread(this@WXVoiceButton)).start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // `quitSafely` lets messages already due run, then ends `Looper.loop()`, which lets the
        // thread's `run` return.
        handler?.looper?.quitSafely()
        handler = null
        looperQuit = true
    }

    companion object {
        @JvmField val barHeights = intArrayOf(6, 8, 10, 12, 10, 8, 6)
    }
}

/**
 * Runs the looper of a [WXVoiceButton]'s bar animation; the button's handler lives on this thread.
 */
class AudioTimerThread(private val button: WXVoiceButton) : Runnable {
    override fun run() {
        // `prepare` must come before the handler takes `myLooper()`, and `loop()` blocks this
        // thread until the looper is quit.
        Looper.prepare()
        button.handler = TaggedHandler(button, Looper.myLooper())
        Looper.loop()
    }
}
