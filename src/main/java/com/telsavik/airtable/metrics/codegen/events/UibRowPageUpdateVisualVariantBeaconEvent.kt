/*
 * Carries only the chosen visual variant string under a fixed event name, as a one-entry map that
 * uses the same key as the open event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageUpdateVisualVariantBeaconEvent(
    val visualVariant: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.updateVisualVariant"

    override fun toMap(): Map<String, Any> = mapOf(
        "visualVariant" to visualVariant,
    )
}
