package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Identifies the cell (and optionally a specific attachment within that cell)
 * a comment is anchored to.
 */
@Serializable
data class CommentCellLocation(
    val columnType: String? = null,
    val attachmentId: String? = null,
    val annotation: AttachmentAnnotation? = null,
)
