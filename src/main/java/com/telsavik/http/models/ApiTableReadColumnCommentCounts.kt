package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Comment counts for an entire column, broken down by attachment.
 */
@Serializable
data class ApiTableReadColumnCommentCounts(
  val total: Long,
  val commentCountsByAttachmentId: Map<String, ApiTableReadAttachmentCommentCounts>,
)
