/*
 * Records the outcome of a record action as a beacon event carrying one required status string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPerformRecordActionBeaconEvent(
    val status: String,
): BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.performRecordAction"
    /**
     * Status is non-null and unfiltered, so its key is always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "status" to status,
    )
}
