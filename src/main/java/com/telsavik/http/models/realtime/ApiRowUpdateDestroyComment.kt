/*
 * Serializable record identifying a destroyed row comment, with optional column and attachment
 * ids.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding omit the nullable ids.
 */
@Serializable
data class ApiRowUpdateDestroyComment(
    val rowCommentId: CommentId,
    val columnId: ColumnId? = null,
    val attachmentId: AttachmentId? = null
)
