/*
 * Declares a beacon event that carries one hasError flag under its own constant canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineSummaryUtilizationUpgradeTimeOffConfigBeaconEvent(
    val hasError: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.summary.utilization.upgradeTimeOffConfig"

    /**
     * Same shape as the create-table event: a single boolean keyed "hasError".
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "hasError" to hasError
    )
}
