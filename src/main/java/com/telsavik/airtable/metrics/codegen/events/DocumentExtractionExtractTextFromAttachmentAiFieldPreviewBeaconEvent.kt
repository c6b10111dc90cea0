/*
 * Carries the properties of one text-extraction event for an AI field preview and turns them into
 * a key-value map. toMap puts every constructor property into the map, then drops an entry only
 * when its value is null and its key is listed in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class for the `documentExtraction.extractTextFromAttachment.aiFieldPreview` event.
 */
data class DocumentExtractionExtractTextFromAttachmentAiFieldPreviewBeaconEvent(
    val userId: String?,
    val applicationId: String,

    val columnType: String,

    val aiSurface: String,

    val fileType: String,

    val fileSize: Long?,

    val attachmentId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "documentExtraction.extractTextFromAttachment.aiFieldPreview"
    override val optionalFields: List<String> = listOf("userId", "fileSize")

    override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "userId" to userId,
            "applicationId" to applicationId,
            "columnType" to columnType,
            "aiSurface" to aiSurface,
            "fileType" to fileType,
            "fileSize" to fileSize,
            "attachmentId" to attachmentId
        )
        // Example: userId null and fileSize 2048 leaves six entries, with no userId key and
        // fileSize kept.
        return map.filterNot { (key, value) -> 
            value == null && key in optionalFields
        }
    }
}
