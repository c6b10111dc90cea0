/*
 * Beacon event for AI-field text extraction from an attachment, carrying nine properties, of which
 * only userId and fileSize are nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DocumentExtractionExtractTextFromAttachmentAiFieldBeaconEvent(
    val userId: String?,
    val applicationId: String,
    val columnId: String,
    val aiSurface: String,
    val rowId: String,
    val columnType: String,
    val fileType: String,
    val fileSize: Long?,
    val attachmentId: String,
) : BeaconEventProperties {

    /**
     * These are the only keys the filter in toMap may drop, because every other field has a
     * non-null type.
     */
    override val optionalFields: List<String> = listOf("userId", "fileSize")

    override val canonicalEventName: String = "documentExtraction.extractTextFromAttachment.aiField"

    /**
     * Example: with userId null and fileSize 2048, the result holds eight entries, and fileSize is
     * among them.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out of the map.
        return mapOf(
            "userId" to userId,
            "applicationId" to applicationId,
            "columnId" to columnId,
            "aiSurface" to aiSurface,
            "rowId" to rowId,
            "columnType" to columnType,
            "fileType" to fileType,
            "fileSize" to fileSize,
            "attachmentId" to attachmentId,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
