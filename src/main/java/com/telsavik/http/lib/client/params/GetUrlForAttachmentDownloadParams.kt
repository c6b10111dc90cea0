/*
 * Pairs a column identifier with an attachment identifier in one kotlinx-serializable parameter
 * object; both fields are required, with no defaults.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
data class GetUrlForAttachmentDownloadParams(
    val columnId: ColumnId,
    val attachmentId: AttachmentId,
)
