/*
 * Declares a beacon event that carries one hasError flag under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineSummaryUtilizationCreateTimeOffTableBeaconEvent(
    val hasError: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.summary.utilization.createTimeOffTable"

    /**
     * The map has one entry, the boolean keyed "hasError", with no other context added.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "hasError" to hasError
    )
}
