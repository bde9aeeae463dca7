/*
 * Draws each day cell of a month grid by overriding three drawing hooks of MonthView, using the
 * cell's top-left corner it receives. onDrawScheme fills a rounded box for days that carry a
 * scheme, and adds a check-hook icon when the first scheme's type maps to
 * PunchState.PunchInAndToday. onDrawSelected strokes a slightly larger box over the selected day.
 * onDrawText writes the day number or the today label. Days outside the shown month get a 40%
 * fill, the variant hook and dimmer text paints. The paints, itemWidth, itemHeight and
 * textBaseLine are inherited.
 */
package com.dorrinia.tantalk.core.widget.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.PunchState

/**
 * 简单的月历视图
 */
class SimpleMonthView(context: Context?) : MonthView(context) {

    /**
     * Label drawn instead of the number on today's cell; loaded on first use, and throws if the
     * view has no context.
     */
    private val todayText by lazy { context!!.getString(R.string.cv_today) }

    // 钩子图标
    private val hook by lazy {
        context!!.getDrawable(R.drawable.cv_calendar_hook)!!
    }

    // 其他月份使用的钩子图标
    private val hookVariant by lazy {
        context!!.getDrawable(R.drawable.cv_calendar_hook_variant)!!
    }
    /**
     * Source rectangle for the icon matrix, sized to the normal hook's intrinsic width and height.
     */
    private val hookRect by lazy {
        RectF(0f, 0f, hook.intrinsicWidth.toFloat(), hook.intrinsicHeight.toFloat())
    }

    // 钩子图标的 padding
    private val hookPadding by lazy {
        // Whole-pixel gap between the hook icon and the right and bottom edges of the box.
        context!!.resources.getDimensionPixelSize(R.dimen.spacing_1)
    }

    // 日期框离格子之间的间距
    private val itemPadding by lazy {
        // Inset applied to all four sides of a cell, so neighbouring boxes do not touch.
        context!!.resources.getDimension(R.dimen.spacing_3)
    }

    /**
     * One Matrix reused and reset for every hook, so no matrix is allocated per cell.
     */
    private val matrix = Matrix()

    /**
     * 绘制日历上的 item
     */
    override fun onDrawScheme(
        canvas: Canvas,
        calendar: CalendarDate,
        x: Int,
        y: Int
    ) {
        // With x = 0, itemWidth = 100 and itemPadding = 6, the box spans 6 to 94 across; the same
        // inset applies down from y.
        val left = x + itemPadding
        val right = x + itemWidth - itemPadding
        val top = y + itemPadding
        val bottom = y + itemHeight - itemPadding
        val rc = RectF(left, top, right, bottom)
        // x 方向和 y 方向的圆角相同
        val radius = context.resources.getDimension(R.dimen.spacing_8)
        val paint = schemePaint
        // schemePaint is shared by all cells, so its alpha is saved and put back after the fill;
        // otherwise one dimmed cell would dim every later one.
        val originAlpha = paint.alpha
        // 其他月份绘制要淡一点
        if (!calendar.isCurrentMonth) {
            paint.alpha = 102// 40%
        }
        canvas.drawRoundRect(rc, radius, radius, paint)
        paint.alpha = originAlpha

        // 绘制签到钩子
        val scheme = calendar.schemes[0] as CalendarDate.CalendarScheme
        // Only the first scheme is read. The list must not be empty and its type must be a valid
        // PunchState ordinal, or the index access throws.
        val punchState = PunchState.entries[scheme.type]
        if (punchState == PunchState.PunchInAndToday) {
            canvas.save()
            matrix.reset()
            val icon = if (!calendar.isCurrentMonth) {
                hookVariant
            } else {
                hook
            }
            val iconWidth = icon.intrinsicWidth
            val iconHeight = icon.intrinsicHeight
            // The icon sits in the box's bottom-right corner; with right = 94, an icon width of 20
            // and a padding of 2, it spans 72 to 92.
            val iconLeft = right - iconWidth - hookPadding
            val iconTop = bottom - iconHeight - hookPadding
            val iconRc = RectF(
                iconLeft,
                iconTop,
                right - hookPadding,
                bottom - hookPadding
            )
            // CENTER keeps the aspect ratio and centres hookRect inside iconRc, so drawing at 0 to
            // the intrinsic size afterwards lands in iconRc.
            matrix.setRectToRect(hookRect, iconRc, Matrix.ScaleToFit.CENTER)
            // concat adds to the current canvas matrix, so save and restore keep it from leaking
            // into later cells.
            canvas.concat(matrix)
            icon.setBounds(0, 0, iconWidth, iconHeight)
            icon.draw(canvas)

            canvas.restore()
        }
    }

    /**
     * 绘制选中的日期
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: CalendarDate,
        x: Int,
        y: Int,
        isHighlight: Boolean
    ) {
        val paint = if (isHighlight) {
            highlightSelectedPaint
        } else {
            selectedPaint
        }
        // A stroke straddles its path, so the box grows by half the stroke width on each side and
        // the outline's inner edge meets the scheme box; a 4 px stroke moves each edge out by 2.
        val halfT = paint.strokeWidth / 2
        val left = x + itemPadding - halfT
        val right = x + itemWidth - itemPadding + halfT
        val top = y + itemPadding - halfT
        val bottom = y + itemHeight - itemPadding + halfT
        val rc = RectF(left, top, right, bottom)
        // x 方向和 y 方向的圆角相同
        val radius = context.resources.getDimension(R.dimen.spacing_8)
        canvas.drawRoundRect(rc, radius, radius, paint)
    }


    /**
     * 绘制文本
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: CalendarDate,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // textBaseLine is measured from the cell's top, so the cell's y is added.
        val baseLineY = textBaseLine + y
        val cx = x + itemWidth / 2
        var text =
        if (calendar.isCurrentDay) {
            todayText
        } else {
            calendar.day.toString()
        }
        // Selected text is made bold by toggling fake bold on the shared paint and restoring it,
        // so later cells keep their weight.
        if (isSelected) {
            val paint = if (hasScheme) schemeTextPaint else selectTextPaint
            val originBold = paint.isFakeBoldText
            paint.isFakeBoldText = true
            canvas.drawText(text, cx.toFloat(), baseLineY, paint)
            paint.isFakeBoldText = originBold
        } else if (hasScheme) {
            // Scheme days use the normal scheme text paint when they are today or in the shown
            // month, and the other-month variant otherwise.
            canvas.drawText(
                text,
                cx.toFloat(),
                baseLineY,
                if (calendar.isCurrentDay || calendar.isCurrentMonth) {
                    schemeTextPaint
                } else {
                    otherMonthSchemeTextPaint
                }
            )
        } else {
            // Plain days pick a paint by priority: today first, then the shown month, then any
            // other month.
            canvas.drawText(
                text,
                cx.toFloat(),
                baseLineY,
                if (calendar.isCurrentDay) {
                    curDayTextPaint
                } else if (calendar.isCurrentMonth) {
                    curMonthTextPaint
                } else {
                    otherMonthTextPaint
                }
            )
        }
    }
}
