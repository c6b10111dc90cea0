/*
 * Serializable parameters pairing a column identifier with an attachment identifier, both
 * required.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so it has no generated equality or copy.
 */
@Serializable
class ResolveAttachmentSourceParams(
    val columnId: ColumnId,
    val attachmentId: AttachmentId,
)
