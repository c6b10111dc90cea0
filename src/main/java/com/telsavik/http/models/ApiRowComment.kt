package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.Serializable

/**
 * API representation of a row comment.
 *
 * @property id comment ID
 * @property rowId row ID of the row containing this comment
 * @property cellLevel information about the cell location of the comment, if the comment
 * exists within a cell.
 * @property userId ID of the user that posted this comment
 * @property text plain text of the comment
 * @property createdTime comment creation timestamp
 * @property lastUpdatedTime comment last update timestamp
 * @property rootRowCommentId when this comment is a reply, the ID of the top-level comment.
 * @property reactions the reactions on this comment
 */
@Serializable
data class ApiRowComment(
    override val id: CommentId,
    override val rowId: RowId,
    override val cellLevel: ApiOptional<ApiRowCommentCellLevel?> = ApiOptional.None,
    val userId: UserId,
    val text: String,
    val createdTime: String,
    val lastUpdatedTime: String? = null,
    val rootRowCommentId: ApiOptional<CommentId?> = ApiOptional.None,
    val reactions: ApiOptional<List<ApiRowCommentReaction>> = ApiOptional.None,
) : ApiRowUpdateCreateComment
