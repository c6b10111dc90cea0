/*
 * Reports enabling share edit mode as a fixed event name plus a single viewType property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Enable share edit mode
 */
data class ViewShareEditEnableBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    /**
     * Declared in the class body, so the data class equals and hashCode compare only viewType.
     */
    override val canonicalEventName: String = "view.share.edit.enable"

    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
    )
}
