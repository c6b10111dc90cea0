package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when a user toggles the visibility of a field in a form from visible to hidden.
 */
data class FormColumnHideBeaconEvent(
    
    val columnId: String,
) : BeaconEventProperties {
    /**
     * Covers only visible-to-hidden changes; the opposite direction is not this event.
     */
    override val canonicalEventName: String = "form.column.hide"
    
    /**
     * The column id is the sole logged field.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnId" to columnId
    )
}
