/*
 * Carries the batch-update event: four required values, including a list of action strings, which
 * toMap returns under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationBatchUpdateUpdateBeaconEvent(
    val durationMs: Long,
    val numRecords: Long,
    val actions: List<String>,
    val isRecordAction: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.batchUpdate.update"

    override fun toMap(): Map<String, Any?> {
        // Nothing is filtered here, so all four entries are always present.
        return mapOf(
            "durationMs" to durationMs,
            "numRecords" to numRecords,
            "actions" to actions,
            "isRecordAction" to isRecordAction,
        )
    }
}
