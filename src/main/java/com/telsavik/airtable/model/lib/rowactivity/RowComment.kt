package com.telsavik.airtable.model.lib.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import java.time.Instant

/**
 * An item representing a comment on a row, as used in the row activity view.
 * Replies reference their root comment through [rootCommentId].
 */
data class RowComment(
    override val createdTime: Instant,
    val commentId: CommentId,
    val lastUpdatedTime: Instant?,
    val userInfo: RowActivityUserInfo?,
    val text: String,
    val cellLevel: CommentCellLevel?,
    val rootCommentId: CommentId?,
    val reactions: List<RowCommentReaction>,
) : RowActivityItem
