/*
 * Reports a backward calendar step with a display mode plus an optional unit and count. For
 * example, both optionals null yields a map holding only displayMode.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CalendarNavigatePreviousBeaconEvent(
    val displayMode: String,
    val unit: String?,
    val numUnits: Long?,
) : BeaconEventProperties {
    /**
     * A null value is dropped only under a key listed here, so names must equal toMap's keys.
     */
    override val optionalFields: List<String> = listOf("unit", "numUnits")

    override val canonicalEventName: String = "calendar.navigate.previous"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf("displayMode" to displayMode, "unit" to unit, "numUnits" to numUnits).filter { (key, value) -> value != null || key !in optionalFields }
}
