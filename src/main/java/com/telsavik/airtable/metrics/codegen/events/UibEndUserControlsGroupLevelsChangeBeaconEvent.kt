/*
 * Packages a grouping-level change in an end-user control as a beacon event with a fixed name and
 * three required properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event `uib.endUserControls.groupLevelsChange`. */
data class UibEndUserControlsGroupLevelsChangeBeaconEvent(
    val elementId: String,
    val visualizationElementType: String,
    val pageContext: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.endUserControls.groupLevelsChange"

    /**
     * All three values are non-null, so the map always has three keys.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "elementId" to elementId,
        "visualizationElementType" to visualizationElementType,
        "pageContext" to pageContext
    )
}
