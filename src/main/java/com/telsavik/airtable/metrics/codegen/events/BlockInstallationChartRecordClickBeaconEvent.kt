/*
 * Defines the chart record-click beacon as a data class whose map always holds exactly one key,
 * numRecords, since no field is nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Metric event for blockInstallation.chart.record.click
 *
 * @property numRecords Number of records
 */
data class BlockInstallationChartRecordClickBeaconEvent(
    val numRecords: Long
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.chart.record.click"

    override fun toMap(): Map<String, Any?> {
        // The map is built directly, with no null filtering and no optionalFields override.
        return mapOf(
            "numRecords" to numRecords
        )
    }
}
