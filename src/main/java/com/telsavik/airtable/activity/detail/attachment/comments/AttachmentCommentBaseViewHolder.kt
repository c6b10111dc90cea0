/*
 * Holds the RecyclerView row holders for an attachment's comment list: a loading row, an
 * empty-state row, a read-only comment row and an inline editing row. The read-only holder builds
 * the commenter label, with an edited marker in a separate colour, and the relative post time. It
 * hands the body to AttachmentCommentCard and shows the overflow menu only for the user's own
 * comments. The editing holder fills a RecordCommentRow with the comment text, including mention
 * spans, and attaches the given RecordCommentPresenter to that row on each bind.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.comment.RecordCommentPresenter
import com.telsavik.airtable.component.view.comment.RecordCommentRow
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture
import com.telsavik.airtable.feat.rowactivity.mentions.addMentionSpansToComment
import com.telsavik.airtable.feat.rowactivity.mentions.getDefaultCommentMentionSpan
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.model.lib.utils.getShortRelativeDateTimeDisplay

/**
 * Because the class is sealed, the holder kinds are exactly the four nested here, so a when over
 * them can be exhaustive.
 */
sealed class AttachmentCommentBaseViewHolder(view: View): RecyclerView.ViewHolder(view) {

  /**
   * The spinner and empty-state rows have no bind method and show their layouts as inflated.
   */
  class LoadingSpinnerViewHolder(view: View): AttachmentCommentBaseViewHolder(view)
  class EmptyStateViewHolder(view: View): AttachmentCommentBaseViewHolder(view)

  class CommentViewHolder(view: View): AttachmentCommentBaseViewHolder(view){

    private val profilePicture: CollaboratorProfilePicture = view.findViewById(R.id.profile_picture)
    private val commenterLabel: TextView = view.findViewById(R.id.commenter_label)
    private val timePosted: TextView = view.findViewById(R.id.time_posted)
    private val commentCard: AttachmentCommentCard = view.findViewById(R.id.comment_body)
    private val overflow: ImageView = view.findViewById(R.id.overflow)

    /**
     * All row state comes from the arguments. The holder keeps no comment data between binds, so
     * it can be reused for any comment.
     */
    fun bindComment(
      comment: RowCommentViewData,
      collaboratorInfo: AppBlanketCollaboratorInfo,
      isOwnComment: Boolean,
      canCurrentUserComment: Boolean,
      appBlanket: AppBlanket?,
      dateUtils: DateUtils,
      showAnnotationLabel: Boolean,
      videoTimestampShouldAlwaysIncludeHours: Boolean,
      onReplyToAnnotation: () -> Unit,
      onTapOverflow: () -> Unit,
    ){

      // Set names and profile picture
      val unknownUser = itemView.resources.getString(R.string.unknown_user)
      // This is a var because own comments replace it below. The profile picture is set first, so
      // it always gets the real display name, not the self label.
      var commenterName = collaboratorInfo.getFullDisplayName(unknownUser)
      profilePicture.setData(
        mentionText = commenterName,
        collaborator = collaboratorInfo,
      )
      // Only the label text uses the self string, and the picture keeps the collaborator's name.
      if (isOwnComment){
        commenterName = itemView.resources.getString(R.string.commenter_self)
      }

      // Set comment edited label in a distinct color for edited comments
      val commenterLabelText = itemView.resources.getString(
        R.string.asset_review_comment_commenter_label,
        commenterName
      )
      // The colour span starts one character past the plain label and runs to the end. For
      // example, a 12-character label colours from index 13 to the end, so only the text after the
      // label and one character changes colour.
      if (comment.isEdited){
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(
          itemView.resources.getString(R.string.asset_review_edited_comment_label, commenterLabelText)
        )
        spanBuilder.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.asset_review_comment_edited_label)),
          commenterLabelText.length + 1,
          spanBuilder.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The builder's text and spans are turned into a SpannableString before being set on the
        // TextView.
        commenterLabel.text = SpannableString.valueOf(spanBuilder)
      } else {
        commenterLabel.text = commenterLabelText
      }

      // Set date
      timePosted.text = dateUtils.convertJsonToGmtDateObject(comment.createdTime)
        ?.getShortRelativeDateTimeDisplay(itemView.resources)

      // Set main comment
      commentCard.setComment(
        comment = comment,
        appBlanket = appBlanket,
        showAnnotationLabel = showAnnotationLabel,
        videoTimestampShouldAlwaysIncludeHours = videoTimestampShouldAlwaysIncludeHours,
        onReplyToAnnotation = onReplyToAnnotation
      )

      // Set overflow
      if (isOwnComment && canCurrentUserComment){
        // The listener is only set in this branch. A recycled holder may keep an older listener,
        // but the GONE branch hides the button so that listener cannot be reached.
        overflow.setOnClickListener { onTapOverflow() }
        overflow.visibility = View.VISIBLE
      } else {
        overflow.visibility = View.GONE
      }
    }
  }

  /**
   * Used when a comment is edited in place. The text goes into a RecordCommentRow, and saving is
   * left to that row and its presenter.
   */
  class CommentEditingViewHolder(view: View): AttachmentCommentBaseViewHolder(view) {

    private val profilePicture: CollaboratorProfilePicture = view.findViewById(R.id.profile_picture)
    private val editComment: RecordCommentRow = view.findViewById(R.id.edit_comment)
    private val cancelButton: TextView = view.findViewById(R.id.cancel_button)
    private val saveButton: TextView = view.findViewById(R.id.save_button)

    fun bindComment(
      comment: RowCommentViewData,
      collaboratorInfo: AppBlanketCollaboratorInfo,
      appBlanket: AppBlanket?,
      presenter: RecordCommentPresenter,
      onCancel: () -> Unit,
    ){

      // Set names and profile picture
      val unknownUser = itemView.resources.getString(R.string.unknown_user)
      // This is a val because the editing row does not swap in the self label.
      val commenterName = collaboratorInfo.getFullDisplayName(unknownUser)
      profilePicture.setData(
        mentionText = commenterName,
        collaborator = collaboratorInfo,
      )

      // Set comment content
      editComment.setText(
        addMentionSpansToComment(
          commentText = comment.text,
          appBlanket = appBlanket,
          getDefaultCommentMentionSpan = { collaboratorInfo, mentionId ->
            getDefaultCommentMentionSpan(
              context = itemView.context,
              collaboratorInfo = collaboratorInfo,
              mentionId = mentionId,
              imageSizeDimenRes = R.dimen.attachment_comment_mention_token_image_size,
              editText = editComment.editText as TextView,
            )
          }
        ))

      // Set buttons
      cancelButton.setOnClickListener { onCancel() }
      // Save only calls submitComment on the row. What is then sent depends on the presenter
      // attached below.
      saveButton.setOnClickListener {
        editComment.submitComment()
      }
      // The presenter is attached after the text and buttons are set. Each bind attaches it again
      // to this holder's row.
      presenter.onAttach(editComment)
    }
  }
}
