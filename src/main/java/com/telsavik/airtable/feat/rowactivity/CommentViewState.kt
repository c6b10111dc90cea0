/*
 * Describes one comment row in the activity list: author name, message text, timestamp and edit
 * info, avatar, context actions, and optional attachment, replies and reactions.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

/**
 * Each nullable field lets a comment leave out its attachment, replies, suggested reactions or
 * reactions section, and itemKey fulfils RowActivityItemViewState.
 */
internal data class CommentViewState(
    override val itemKey: String,
    val commentId: CommentId,
    val userName: DisplayableStringResource,
    val messageText: String,
    val timestampAndEditInfo: DisplayableStringResource,
    val avatarSource: AvatarSource,
    val attachmentViewState: AttachmentViewState?,
    val repliesViewState: RepliesViewState?,
    val contextActions: List<ContextActionType>,
    val suggestedReactions: List<Emoji>?,
    val reactionsViewState: ReactionsViewState?,
) : RowActivityItemViewState
