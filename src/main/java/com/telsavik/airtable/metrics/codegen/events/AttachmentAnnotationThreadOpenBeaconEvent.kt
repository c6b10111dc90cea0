/*
 * Holds one annotation-thread open beacon; its fields match the construct beacon's, so only
 * canonicalEventName tells these two events apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// AUTO-GENERATED: Do not modify this file directly.
data class AttachmentAnnotationThreadOpenBeaconEvent(
    val rowId: String,
    val attachmentId: String,
    val attachmentType: String,
    val isPoint: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "attachment.annotation.thread.open"

    /**
     * Returns a new read-only map on each call, with isPoint kept as a Boolean value.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "rowId" to rowId,
            "attachmentId" to attachmentId,
            "attachmentType" to attachmentType,
            "isPoint" to isPoint,
        )
    }
}
