/*
 * A text span that draws a collaborator mention in comment text as bold, colored text, and keeps
 * the mentioned collaborator and an optional mention id on the span.
 */
package com.telsavik.airtable.feat.rowactivity

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import com.telsavik.airtable.feat.rowactivity.mentions.MentionSpan
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

class CommentMentionTextSpan(
    override val collaboratorInfo: AppBlanketCollaboratorInfo,
    val mentionId: String?,
    @ColorInt private val textColor: Int,
) : MetricAffectingSpan(), MentionSpan {
    private val colorSpan: ForegroundColorSpan = ForegroundColorSpan(textColor)
    private val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)

    /**
     * Drawing applies both the color and the bold style to the paint.
     */
    override fun updateDrawState(tp: TextPaint) {
        colorSpan.updateDrawState(tp)
        boldSpan.updateDrawState(tp)
    }

    /**
     * Measuring applies only the bold style, because a bold typeface changes text widths while a
     * color does not.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        boldSpan.updateMeasureState(textPaint)
    }
}
