/*
 * Pairs the fixed event name "uib.rowPage.open" with a visual variant string and a stacked flag,
 * and exposes both as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageOpenBeaconEvent(
    val visualVariant: String,
    val isStacked: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.open"

    override fun toMap(): Map<String, Any> = mapOf(
        "visualVariant" to visualVariant,
        "isStacked" to isStacked,
    )
}
