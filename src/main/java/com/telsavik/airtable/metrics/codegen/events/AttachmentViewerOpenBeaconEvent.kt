/*
 * Records the opening of the attachment viewer: toMap flattens six constructor values, including a
 * Long count and a Boolean flag, into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// AUTO-GENERATED: Do not modify this file directly.
data class AttachmentViewerOpenBeaconEvent(
    val rowId: String,
    val columnId: String,
    val attachmentId: String,
    val attachmentType: String,
    val attachmentCount: Long,
    val hasCommentFeed: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "attachmentViewer.open"

    override fun toMap(): Map<String, Any?> {
        // attachmentCount stays a Long, for example 3L, not an Int.
        return mapOf(
            "rowId" to rowId,
            "columnId" to columnId,
            "attachmentId" to attachmentId,
            "attachmentType" to attachmentType,
            "attachmentCount" to attachmentCount,
            "hasCommentFeed" to hasCommentFeed,
        )
    }
}
