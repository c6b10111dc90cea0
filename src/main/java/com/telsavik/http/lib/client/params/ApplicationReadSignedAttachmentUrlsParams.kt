package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

/**
 * Params for reading signed attachment URLs.
 * 
 * @param refreshUrlSource Source identifier for the refresh URL request
 * @param tableId The ID of the table containing the rows
 * @param columnIdsOrNullByRowId Map of row IDs to their column IDs, or null
 * @param signFirstNAttachmentsInCell Number of attachments to sign per cell
 */
@Serializable
data class ApplicationReadSignedAttachmentUrlsParams(
    val refreshUrlSource: String,
    val tableId: String,
    val columnIdsOrNullByRowId: Map<String, List<String>?>,
    val signFirstNAttachmentsInCell: Int,
) {
    /**
     * MAX_ATTACHMENTS_PER_CELL is not checked against signFirstNAttachmentsInCell here, so a
     * caller has to apply the cap itself before building these params.
     */
    companion object {
        const val MAX_ATTACHMENTS_PER_CELL = 1000
    }
}
