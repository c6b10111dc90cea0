/*
 * Carries the properties of one text-extraction event from an uncategorized surface and turns them
 * into a key-value map, omitting optional entries whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class for the `documentExtraction.extractTextFromAttachment.uncategorizedSurface` event.
 */
data class DocumentExtractionExtractTextFromAttachmentUncategorizedSurfaceBeaconEvent(
    val userId: String?,
    val applicationId: String,

    val aiSurface: String?,

    val fileType: String,

    val fileSize: Long?,

    val attachmentId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "documentExtraction.extractTextFromAttachment.uncategorizedSurface"
    /**
     * These strings must match the map keys in toMap exactly, since the filter compares keys
     * against them; a mismatched name would leave a null entry in the result.
     */
    override val optionalFields: List<String> = listOf("userId", "aiSurface", "fileSize")

    override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "userId" to userId,
            "applicationId" to applicationId,
            "aiSurface" to aiSurface,
            "fileType" to fileType,
            "fileSize" to fileSize,
            "attachmentId" to attachmentId
        )
        // Example: userId, aiSurface and fileSize all null leaves only applicationId, fileType and
        // attachmentId.
        return map.filterNot { (key, value) -> 
            value == null && key in optionalFields
        }
    }
}
