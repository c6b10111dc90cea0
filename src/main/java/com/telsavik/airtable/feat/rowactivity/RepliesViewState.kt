/*
 * Holds what a reply summary under a root comment shows: the repliers' avatars, the reply count
 * and the latest reply's time as display text.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.CommentId

data class RepliesViewState(
  val rootCommentId: CommentId,
  val avatars: List<AvatarSource>,
  val replyCount: Int,
  val latestReplyTimestamp: DisplayableStringResource,
)
