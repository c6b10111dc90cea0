/*
 * Application share-click event carrying origin and source model id strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationShareClickBeaconEvent(
    val origin: String,
    val sourceModelId: String,
) : BeaconEventProperties {
    /**
     * Declared in the body, so data-class equals and hashCode compare only origin and
     * sourceModelId.
     */
    override val canonicalEventName: String = "application.share.click"

    /**
     * Entries follow insertion order, origin then sourceModelId; canonicalEventName is not
     * included.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin,
            "sourceModelId" to sourceModelId,
        )
    }
}
