/*
 * Holds the display mode and row id for the mini detail view open event, and toMap returns both as
 * a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarMiniDetailViewOpenBeaconEvent(
    val displayMode: String,
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "calendar.miniDetailView.open"

    override fun toMap(): Map<String, Any?> = mapOf("displayMode" to displayMode, "rowId" to rowId)
}
