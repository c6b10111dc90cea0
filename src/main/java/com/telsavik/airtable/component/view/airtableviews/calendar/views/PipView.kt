/*
 * Draws a horizontally centered row of filled circles whose count, color and spacing come from XML
 * attributes. The count can also be changed at runtime. Each circle's diameter equals the view
 * height.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.telsavik.airtable.R

class PipView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val pipPaint: Paint
    private var pipCount: Int
    @ColorInt
    private val pipColor: Int
    private val pipPadding: Float

    init {
        // The styled attributes are recycled in finally, so they are released even if a read
        // throws.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.PipView, 0, 0).apply {
            try {
                pipCount = getInteger(R.styleable.PipView_pipCount, 0)
                pipColor = getColor(R.styleable.PipView_pipColor, 0)
                pipPadding = getDimension(R.styleable.PipView_pipPadding, 0f)
            } finally {
                recycle()
            }
        }

        // The paint is built only after the attributes are read, because it takes pipColor.
        pipPaint = generatePipPaint()
    }

    /**
     * Invalidates, so the new count appears on the next redraw.
     */
    fun setPipCount(pips: Int) {
        pipCount = pips
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (pipCount == 0) return
        val y = height / 2f
        // Shift so the whole row of pips is centered horizontally
        val amountToCenter =
            (pipCount * height + pipCount * pipPadding) / 2f - height / 2f - pipPadding / 2
        var startX = width / 2f - amountToCenter
        repeat(pipCount) {
            canvas.drawCircle(startX, y, height / 2f, pipPaint)
            startX += pipPadding + height
        }
    }

    private fun generatePipPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            color = pipColor
            style = Paint.Style.FILL
        }
    }
}
