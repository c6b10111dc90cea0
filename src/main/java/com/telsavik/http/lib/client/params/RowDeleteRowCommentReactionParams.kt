/*
 * Serializable parameters identifying a row comment and the emoji reaction to remove from it.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.http.models.ApiUnifiedEmoji
import kotlinx.serialization.Serializable

@Serializable
data class RowDeleteRowCommentReactionParams(
	val rowCommentId: CommentId,
	val emoji: ApiUnifiedEmoji,
)
