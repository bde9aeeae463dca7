/*
 * Draws each day cell of a one-week row for WeekView with the month grid's look: a rounded scheme
 * box, a check-hook for PunchInAndToday days, a stroked selection box, and the day number or today
 * label. Each hook gets only an x offset for the cell. Scheme fills always use full paint alpha.
 * Only the normal hook icon is drawn.
 */
package com.dorrinia.tantalk.core.widget.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.PunchState

class SimpleWeekView(context: Context?) : WeekView(context) {

    /**
     * Shown in place of today's day number; resolved lazily and throws if context is null.
     */
    private val todayText by lazy { context!!.getString(R.string.cv_today) }

    // 钩子图标
    private val hook by lazy {
        context!!.getDrawable(R.drawable.cv_calendar_hook)!!
    }
    /**
     * Matrix source rectangle at the hook's intrinsic size.
     */
    private val hookRect by lazy {
        RectF(0f, 0f, hook.intrinsicWidth.toFloat(), hook.intrinsicHeight.toFloat())
    }

    // 钩子图标的 padding
    private val hookPadding by lazy {
        // Pixel gap between the hook and the box's right and bottom edges.
        context!!.resources.getDimensionPixelSize(R.dimen.spacing_1)
    }

    // 日期框离格子之间的间距
    private val itemPadding by lazy {
        // Inset on every side of the cell box.
        context!!.resources.getDimension(R.dimen.spacing_3)
    }

    /**
     * Shared matrix, reset before each hook draw.
     */
    private val matrix = Matrix()

    /**
     * 绘制日历上的 item
     */
    override fun onDrawScheme(
        canvas: Canvas,
        calendar: CalendarDate,
        x: Int,
    ) {
        // A cell spans itemWidth from x; with x = 200, itemWidth = 100 and itemPadding = 6, the
        // box runs from 206 to 294.
        val left = x + itemPadding
        val right = x + itemWidth - itemPadding
        val top = this.y + itemPadding
        val bottom = this.y + itemHeight - itemPadding
        val rc = RectF(left, top, right, bottom)
        // x 方向和 y 方向的圆角相同
        val radius = context.resources.getDimension(R.dimen.spacing_8)
        // The shared scheme paint is used as is, so other-month days are not dimmed here as they
        // are in the month grid.
        val paint = schemePaint
        canvas.drawRoundRect(rc, radius, radius, paint)

        // 绘制签到钩子
        val scheme = calendar.schemes[0] as CalendarDate.CalendarScheme
        // Reads only the first scheme; an empty list or a type outside the PunchState entries
        // throws.
        val punchState = PunchState.entries[scheme.type]
        if (punchState == PunchState.PunchInAndToday) {
            canvas.save()
            matrix.reset()
            val iconWidth = hook.intrinsicWidth
            val iconHeight = hook.intrinsicHeight
            // Places the hook in the box's bottom-right corner, hookPadding in from each edge.
            val iconLeft = right - iconWidth - hookPadding
            val iconTop = bottom - iconHeight - hookPadding
            val iconRc = RectF(
                iconLeft,
                iconTop,
                right - hookPadding,
                bottom - hookPadding
            )
            // Scales hookRect into iconRc while keeping its aspect ratio, centred.
            matrix.setRectToRect(hookRect, iconRc, Matrix.ScaleToFit.CENTER)
            // concat applies on top of the canvas matrix; the surrounding save and restore keep it local
            // to this icon.
            canvas.concat(matrix)
            hook.setBounds(0, 0, iconWidth, iconHeight)
            hook.draw(canvas)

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
        isHighlight: Boolean
    ) {
        val paint = if (isHighlight) {
            highlightSelectedPaint
        } else {
            selectedPaint
        }
        // Half the stroke width is added on each side so the outline sits outside the scheme box
        // instead of covering its edge.
        val halfT = paint.strokeWidth / 2
        val left = x + itemPadding - halfT
        val right = x + itemWidth - itemPadding + halfT
        val top = this.y + itemPadding - halfT
        val bottom = this.y + itemHeight - itemPadding + halfT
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
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val baseLineY = textBaseLine
        val cx = x + itemWidth / 2
        var text =
            if (calendar.isCurrentDay) {
                // Today's cell shows the label instead of a number.
                todayText
            } else {
                calendar.day.toString()
            }
        if (isSelected) {
            val paint = if (hasScheme) schemeTextPaint else selectTextPaint
            // Fake bold is turned on only for this draw and reset, because the paint is shared
            // with the other cells.
            val originBold = paint.isFakeBoldText
            paint.isFakeBoldText = true
            canvas.drawText(text, cx.toFloat(), baseLineY, paint)
            paint.isFakeBoldText = originBold
        } else if (hasScheme) {
            // For scheme days, today or the current month gets schemeTextPaint, and other months
            // get the dimmer variant.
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
            // Unmarked days choose today's paint first, then the current-month paint, then the
            // other-month paint.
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
