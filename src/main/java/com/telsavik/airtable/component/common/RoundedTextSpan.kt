/*
 * Draws a span of text as a tag: a rounded rectangle filled with backgroundColor, with the text
 * drawn over it in textColor and horizontalPadding added on each side. getSize and draw both use
 * getTagWidth, so the space reserved in the line matches the width of the rectangle that is drawn.
 */
package com.telsavik.airtable.component.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

open class RoundedTextSpan(
  private val verticalPadding: Int,
  protected val horizontalPadding: Int,
  private val cornerRadius: Float,
  private val backgroundColor: Int,
  @ColorInt private val textColor: Int,
) : ReplacementSpan() {
  /**
   * Protected so subclasses of this open class can draw with the same fill.
   */
  protected val backgroundPaint = Paint().apply {
    color = backgroundColor
  }
  /**
   * Reused on every draw call instead of allocating a new rectangle each time.
   */
  private val backgroundRectF = RectF()

  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?,
  ): Int {
    val fontMetrics = paint.fontMetricsInt
    // Copies the paint's own metrics, so the span leaves the line height unchanged.
    fm?.top = fontMetrics.top
    fm?.ascent = fontMetrics.ascent
    fm?.descent = fontMetrics.descent
    fm?.bottom = fontMetrics.bottom

    // Rounds the float width: 40.4 px of text plus 2 × 6 px of padding gives 52.4, reported as 52.
    return getTagWidth(text = text, start = start, end = end, paint = paint).roundToInt()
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
    val endOfBg = x + getTagWidth(text = text, start = start, end = end, paint = paint)
    // Draw the rounded rectangle
    backgroundRectF.set(
      /* left = */ x,
      /* top = */ top.toFloat(),
      /* right = */ endOfBg,
      /* bottom = */ bottom.toFloat(),
    )
    canvas.drawRoundRect(
      backgroundRectF,
      cornerRadius,
      cornerRadius,
      backgroundPaint
    )

    // Re-apply the original paint settings or specific text paint settings if needed
    val textPaint = Paint().apply {
      set(paint)
      color = textColor
    }

    // Draw the actual text
    text?.let {
      canvas.drawText(
        /* text = */ it,
        /* start = */ start,
        /* end = */ end,
        /* x = */ x + horizontalPadding,
        /* y = */ y.toFloat(),
        /* paint = */ textPaint
      )
    }
  }

  private fun getTagWidth(
    text: CharSequence?,
    start: Int,
    end: Int,
    paint: Paint,
  ): Float {
    val word = text?.subSequence(
      startIndex = start,
      endIndex = end,
    )?.toString()

    // Null text still takes up both paddings: with horizontalPadding 6 the width is 12.
    return (word?.let { paint.measureText(it) } ?: 0f) + horizontalPadding + horizontalPadding
  }
}
