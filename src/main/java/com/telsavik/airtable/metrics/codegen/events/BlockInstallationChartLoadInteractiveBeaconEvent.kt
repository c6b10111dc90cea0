package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Metric event for blockInstallation.chart.loadInteractive
 *
 * @property numOfRecords Number of records loaded
 * @property isInitialLoad Whether this is the initial load
 * @property isSettingsConfigured Whether chart settings are configured
 * @property tableId Optional table ID
 * @property viewId Optional view ID
 * @property durationMs Optional duration in milliseconds
 */
data class BlockInstallationChartLoadInteractiveBeaconEvent(
    val numOfRecords: Long,
    val isInitialLoad: Boolean,
    val isSettingsConfigured: Boolean,
    val tableId: String?,
    val viewId: String?,
    val durationMs: Long?
) : BeaconEventProperties {
    /**
     * The event is keyed by this exact string, so renaming it splits the metric into a new event.
     */
    override val canonicalEventName = "blockInstallation.chart.loadInteractive"

    /**
     * These must match the keys that toMap skips when null.
     */
    override val optionalFields = listOf("tableId", "viewId", "durationMs")

    override fun toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["numOfRecords"] = numOfRecords
        map["isInitialLoad"] = isInitialLoad
        map["isSettingsConfigured"] = isSettingsConfigured
        // Null values are omitted rather than stored, so absent ids or duration show up as missing
        // keys.
        tableId?.let { map["tableId"] = it }
        viewId?.let { map["viewId"] = it }
        durationMs?.let { map["durationMs"] = it }
        return map
    }
}
