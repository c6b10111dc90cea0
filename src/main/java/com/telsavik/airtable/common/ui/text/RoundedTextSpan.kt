/*
 * Draws a range of text on top of a filled rounded rectangle, with horizontalPadding added on each
 * side of the text. getSize and draw both measure through getTagWidth, so the width reported to
 * the layout matches the background that is drawn: the measured text width plus twice
 * horizontalPadding. The text is drawn in textColor, and the background is drawn with
 * backgroundPaint.
 */
package com.telsavik.airtable.common.ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * [ReplacementSpan] subclass that has rounded borders
 */
open class RoundedTextSpan(
    private val verticalPadding: Int,
    protected val horizontalPadding: Int,
    private val cornerRadius: Float,
    @ColorInt backgroundColor: Int,
    @ColorInt private val textColor: Int,
): ReplacementSpan() {

    protected val backgroundPaint: Paint = Paint()
        .apply { color = backgroundColor }

    private val backgroundRectF = RectF()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val metrics = paint.fontMetricsInt
        // The line's font metrics are copied from the paint, so the span does not change the
        // height of the line it sits in.
        if (fm != null) {
            fm.top = metrics.top
            fm.ascent = metrics.ascent
            fm.descent = metrics.descent
            fm.bottom = metrics.bottom
        }
        // The width is rounded to an int here, for example text 40.4 px wide with padding 8 gives
        // 56.4, reported as 56.
        return getTagWidth(text, start, end, paint).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val width = getTagWidth(text, start, end, paint)
        // The background covers the whole line height, from top to bottom, starting at x.
        backgroundRectF.set(x, top.toFloat(), x + width, bottom.toFloat())
        canvas.drawRoundRect(backgroundRectF, cornerRadius, cornerRadius, backgroundPaint)

        // A copy of the layout's paint is used so that setting the text colour does not alter the
        // paint the caller passed in.
        val textPaint = Paint().apply {
            set(paint)
            color = textColor
        }

        text?.let {
            canvas.drawText(
                it,
                start,
                end,
                x + horizontalPadding,
                y.toFloat(),
                textPaint,
            )
        }
    }

    private fun getTagWidth(
        text: CharSequence?,
        start: Int,
        end: Int,
        paint: Paint,
    ): Float {
        // With null text, only the two paddings count toward the width.
        val textWidth = text?.subSequence(start, end)?.let { paint.measureText(it.toString()) } ?: 0f
        return (textWidth + horizontalPadding + horizontalPadding)
    }

}
