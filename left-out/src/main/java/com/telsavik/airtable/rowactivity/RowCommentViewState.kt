/*
 * Carries the values one comment item displays in row activity, and supplies itemKey through
 * RowActivityItemViewState.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.CommentId

/**
 * Attachment and replies are nullable, so a comment may have neither; name and timestamp stay
 * resources while the message is raw text.
 */
data class RowCommentViewState(
  override val itemKey: String,
  val commentId: CommentId,
  val isFromSelf: Boolean,
  val userName: DisplayableStringResource,
  val messageText: String,
  val timestampAndEditInfo: DisplayableStringResource,
  val avatarSource: AvatarSource,
  val attachmentViewState: AttachmentViewState?,
  val repliesViewState: RepliesViewState?,
) : RowActivityItemViewState
