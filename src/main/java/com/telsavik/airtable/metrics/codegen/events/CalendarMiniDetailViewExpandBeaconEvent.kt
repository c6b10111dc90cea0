/*
 * Carries the display mode and row id of a mini detail view expand event, and toMap returns both
 * as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarMiniDetailViewExpandBeaconEvent(
    val displayMode: String,
    val rowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "calendar.miniDetailView.expand"

    override fun toMap(): Map<String, Any?> = mapOf("displayMode" to displayMode, "rowId" to rowId)
}
