/*
 * Serializable parameters holding a row comment's id and an emoji value as its two fields.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.http.models.ApiUnifiedEmoji
import kotlinx.serialization.Serializable

@Serializable
data class RowAddRowCommentReactionParams(
    val rowCommentId: CommentId,
    val emoji: ApiUnifiedEmoji
)
