/*
 * Carries the installation load-interactive event, with two required values and an optional
 * duration that toMap leaves out when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationAnyLoadInteractiveBeaconEvent(
    val isSettingsConfigured: Boolean,
    val numOfRecords: Long,
    val durationMs: Long?,
) : BeaconEventProperties {
    /**
     * With durationMs null, toMap returns just isSettingsConfigured and numOfRecords; with 1200 it
     * returns all three entries.
     */
    override val optionalFields = listOf("durationMs")
    override val canonicalEventName = "blockInstallation.any.loadInteractive"

    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out
        return mapOf(
            "isSettingsConfigured" to isSettingsConfigured,
            "numOfRecords" to numOfRecords,
            "durationMs" to durationMs,
        ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
    }
}
