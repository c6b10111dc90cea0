package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when the user types a term in the Find Bar.
 */
data class FindBarTypeBeaconEvent(
    
    val view: String,
) : BeaconEventProperties {
    /**
     * Only the view is sent, never the typed term itself.
     */
    override val canonicalEventName: String = "findBar.type"
    
    /**
     * A single-entry map; adding a property here adds a logged field.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "view" to view
    )
}
