/*
 * Holds the data a reply summary shows: the root comment it belongs to, the avatars, the reply
 * count and the time of the latest reply.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.CommentId

data class RepliesViewState(
    val rootCommentId: CommentId,
    val avatars: List<AvatarSource>,
    val replyCount: Int,
    val latestReplyTimestamp: DisplayableStringResource
)
