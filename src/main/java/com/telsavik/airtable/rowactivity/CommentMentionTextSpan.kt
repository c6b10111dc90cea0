/*
 * Marks a collaborator mention inside comment text and draws it bold in the given color. It does
 * this by passing the paint through a ForegroundColorSpan and a bold StyleSpan.
 */
package com.telsavik.airtable.rowactivity

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan

import com.telsavik.airtable.component.view.comment.mentions.MentionSpan
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

class CommentMentionTextSpan(
  override val collaboratorInfo: AppBlanketCollaboratorInfo,
  val mentionId: String?,
  private val textColor: Int
) : MetricAffectingSpan(), MentionSpan {
  private val colorSpan = ForegroundColorSpan(textColor)
  private val boldSpan = StyleSpan(Typeface.BOLD)

  override fun updateDrawState(tp: TextPaint) {
    colorSpan.updateDrawState(tp)
    boldSpan.updateDrawState(tp)
  }

  /**
   * Only the bold span changes measurement, because text color does not affect glyph widths.
   * MetricAffectingSpan requires this method to be overridden.
   */
  override fun updateMeasureState(textPaint: TextPaint) {
    boldSpan.updateMeasureState(textPaint)
  }
}
