/*
 * Holds a total comment count alongside per-attachment counts keyed by attachment id.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ColumnCommentCounts(
    val total: Int,
    val commentCountsByAttachmentId: Map<String /* attachment id */, CommentCounts>
)
