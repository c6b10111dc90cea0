package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.menu.close".
 */
public data class ApplicationMenuCloseBeaconEvent(
    public val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.menu.close"
    
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to this.origin,
        )
    }
}
