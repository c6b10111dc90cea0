/*
 * Holds the display data for one comment in the row activity list: the author, the message, the
 * timestamp and edit line, the avatar, optional attachment and replies sections, and the context
 * actions offered.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.CommentId

data class CommentViewState(
  override val itemKey: String,
  val commentId: CommentId,
  val userName: DisplayableStringResource,
  val messageText: String,
  val timestampAndEditInfo: DisplayableStringResource,
  val avatarSource: AvatarSource,
  val attachmentViewState: AttachmentViewState?,
  val repliesViewState: RepliesViewState?,
  val contextActions: List<ContextActionType>,
) : RowActivityItemViewState
