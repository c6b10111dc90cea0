package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Comment counts for a single attachment.
 */
@Serializable
data class ApiTableReadAttachmentCommentCounts(
  val total: Long,
)
