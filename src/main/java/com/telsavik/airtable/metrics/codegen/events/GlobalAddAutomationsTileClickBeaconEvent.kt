/*
 * Defines the globalAdd.automations.tile.click beacon event, which carries the clicked tile's name
 * as its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GlobalAddAutomationsTileClickBeaconEvent(
    public val tileName: String,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "globalAdd.automations.tile.click"

    /**
     * tileName is non-null, so the map always has exactly this one entry.
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "tileName" to tileName,
    )
}
