/*
 * Holds one attachment-annotation construct beacon: four values fixed at construction,
 * canonicalEventName naming the event, and toMap exposing the values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// AUTO-GENERATED: Do not modify this file directly.
data class AttachmentAnnotationConstructBeaconEvent(
    val rowId: String,
    val attachmentId: String,
    val attachmentType: String,
    val isPoint: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "attachment.annotation.construct"

    override fun toMap(): Map<String, Any?> {
        // Keys repeat the property names verbatim, and mapOf keeps this insertion order.
        return mapOf(
            "rowId" to rowId,
            "attachmentId" to attachmentId,
            "attachmentType" to attachmentType,
            "isPoint" to isPoint,
        )
    }
}
