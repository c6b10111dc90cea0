/*
 * Shows the body of one attachment comment as a flat card. setComment turns the raw text into
 * mention spans and, for video annotations, puts a styled timestamp at the front. It also shows or
 * hides the annotation label and reply control, both of which call the same reply callback. The
 * card's child views are inflated once in init and reused on each setComment.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.formatSeconds
import com.telsavik.airtable.feat.rowactivity.mentions.addMentionSpansToComment
import com.telsavik.airtable.feat.rowactivity.mentions.getDefaultCommentMentionSpan
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.VideoAttachmentAnnotation

class AttachmentCommentCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
): CardView(context, attrs, defStyleAttr) {

  private val annotationLabel: TextView
  private val commentText: TextView
  private val annotationReply: TextView

  init {
    cardElevation = 0f
    radius = resources.getDimension(R.dimen.asset_review_comment_bubble_radius)
    // The layout is inflated with no parent and then added as the card's only child, so the
    // findViewById calls below search that child.
    addView(inflate(context, R.layout.attachment_comment_body, null))
    annotationLabel = findViewById(R.id.annotation_label)
    commentText = findViewById(R.id.comment_text)
    annotationReply = findViewById(R.id.annotation_reply)
  }

  fun setComment(
    comment: RowCommentViewData,
    appBlanket: AppBlanket?,
    showAnnotationLabel: Boolean,
    videoTimestampShouldAlwaysIncludeHours: Boolean,
    onReplyToAnnotation: () -> Unit,
  ) {
    // Mention spans are built first. The timestamp is then inserted before them, and the builder
    // moves their positions along by its length.
    val commentSpanBuilder = addMentionSpansToComment(
      commentText = comment.text,
      appBlanket = appBlanket,
      getDefaultCommentMentionSpan = { collaboratorInfo, mentionId ->
        getDefaultCommentMentionSpan(
          context = context,
          collaboratorInfo = collaboratorInfo,
          mentionId = mentionId,
          imageSizeDimenRes = R.dimen.attachment_comment_mention_token_image_size,
          editText = commentText,
        )
      }
    )

    // Set timestamp span for video assets
    commentText.text = addTimestampSpan(
      timestampMs = comment.cellLevel?.cellLocation?.annotation?.let { (it as? VideoAttachmentAnnotation)?.timestampMs },
      commentSpanBuilder = commentSpanBuilder,
      shouldAlwaysIncludeHours = videoTimestampShouldAlwaysIncludeHours,
    )

    // Set annotation handler and label
    if (comment.annotationLabel != null && showAnnotationLabel){
      // The label is shown only when the comment has one and the caller allows it. The label and
      // the reply control then both call onReplyToAnnotation.
      annotationLabel.visibility = View.VISIBLE
      annotationLabel.text = comment.annotationLabel
      annotationLabel.setOnClickListener {
        onReplyToAnnotation()
      }
      annotationReply.visibility = View.VISIBLE
      annotationReply.setOnClickListener {
        onReplyToAnnotation()
      }
    } else {
      // Both are hidden together. The old click listeners stay, but the hidden views cannot be
      // tapped.
      annotationLabel.visibility = View.GONE
      annotationReply.visibility = View.GONE
    }
  }

  /**
   * A null timestamp, meaning no annotation or a non-video one, leaves the builder unchanged.
   * Otherwise milliseconds become whole seconds by integer division; for example, 75500 becomes
   * 75, dropping the 500 ms.
   */
  private fun addTimestampSpan(
    timestampMs: Long?,
    commentSpanBuilder: SpannableStringBuilder,
    shouldAlwaysIncludeHours: Boolean,
  ): Spannable {
    timestampMs?.let { timestamp ->
      val formattedTimestamp = formatSeconds(timestamp / MS_TO_S_FACTOR, shouldAlwaysIncludeHours)
      // The text and a space are inserted at index 0, while the span covers only the formatted
      // text. For an n-character timestamp the span is 0 to n, so the space stays unstyled.
      commentSpanBuilder.insert(0, "$formattedTimestamp ")
      commentSpanBuilder.setSpan(
        getDefaultVideoTimestampSpan(context),
        0,
        formattedTimestamp.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
    }
    return SpannableString.valueOf(commentSpanBuilder)
  }

  companion object {
    /**
     * Used only to convert video annotation timestamps from milliseconds to seconds.
     */
    private const val MS_TO_S_FACTOR = 1000
  }
}
