/*
 * Serializable map from each attachment id to that attachment's CommentCounts.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class CellLevelCommentCounts(
    val commentCountsByAttachmentId: Map<String, CommentCounts>
)
