/*
 * Serializable map from attachment id to comment counts, with no default, so decoding requires the
 * field.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiCellLevelCommentCounts(
    val commentCountsByAttachmentId: Map<String, ApiCommentCounts>
)
