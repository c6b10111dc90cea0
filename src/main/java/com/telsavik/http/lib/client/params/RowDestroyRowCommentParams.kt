/*
 * Serializable parameters carrying only the identifier of the row comment to destroy.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.CommentId
import kotlinx.serialization.Serializable

@Serializable
data class RowDestroyRowCommentParams(
	val rowCommentId: CommentId,
)
