/*
 * Carries the display mode and row id of a calendar mini detail view delete event, and toMap
 * returns both as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarMiniDetailViewDeleteBeaconEvent(
    val displayMode: String,
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "calendar.miniDetailView.delete"

    override fun toMap(): Map<String, Any?> = mapOf("displayMode" to displayMode, "rowId" to rowId)
}
