/*
 * Holds kotlinx-serializable parameters: a source string, a table id, per-row-id column id lists
 * that may be null, and a per-cell count.
 */
package com.telsavik.http.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationReadSignedAttachmentUrlsParams(
    val refreshUrlSource: String,
    val tableId: String,
    val columnIdsOrNullByRowId: Map<String, List<String>?>,
    val signFirstNAttachmentsInCell: Int,
) {
    companion object {
        const val MAX_ATTACHMENTS_PER_CELL = 1000
    }
}
