package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.menu.appearance.change".
 */
public data class ApplicationMenuAppearanceChangeBeaconEvent(
    public val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.menu.appearance.change"
    
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to this.origin,
        )
    }
}
