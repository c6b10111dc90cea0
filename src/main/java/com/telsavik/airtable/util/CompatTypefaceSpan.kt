/*
 * Span that forces one Typeface onto the paint for both measuring and drawing, so measured widths
 * match the drawn glyphs.
 */
package com.telsavik.airtable.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class CompatTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

}
