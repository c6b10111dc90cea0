/*
 * Reports a forward calendar step with a display mode plus an optional unit and count. For
 * example, unit "week" with a null numUnits maps to displayMode and unit only.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarNavigateNextBeaconEvent(
    val displayMode: String,
    val unit: String?,
    val numUnits: Long?,
) : BeaconEventProperties {
    /**
     * These names must match toMap's keys, or null values slip past the filter.
     */
    override val optionalFields: List<String> = listOf("unit", "numUnits")

    override val canonicalEventName: String = "calendar.navigate.next"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf("displayMode" to displayMode, "unit" to unit, "numUnits" to numUnits).filter { (key, value) -> value != null || key !in optionalFields }
}
