/*
 * Pairs a column id with an attachment id as one kotlinx-serializable value.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

/**
 * Both ColumnId and AttachmentId must have serializers for this annotation to compile.
 */
@Serializable
data class GetUrlForAttachmentDownloadParams(
    val columnId: ColumnId,
    val attachmentId: AttachmentId
)
