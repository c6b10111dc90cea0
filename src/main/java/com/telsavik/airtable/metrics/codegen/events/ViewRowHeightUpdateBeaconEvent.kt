/*
 * Carries a row height change as two strings, the new height and the former one, and emits them
 * through toMap under the event name view.rowHeight.update.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class representing view.rowHeight.update event. This class is auto-generated.
 */
data class ViewRowHeightUpdateBeaconEvent(
    val height: String,
    val formerHeight: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.rowHeight.update"

    override fun toMap(): Map<String, Any?> {
        // Both keys are always present, since neither property is nullable.
        return mapOf("height" to height, "formerHeight" to formerHeight)
    }
}
