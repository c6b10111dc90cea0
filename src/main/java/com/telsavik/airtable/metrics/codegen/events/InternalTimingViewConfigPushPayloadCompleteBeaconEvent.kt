/*
 * Packs a view config push's duration, action flags and before/after row counts into a beacon
 * event. optionalFields names keys that may be dropped, and toMap builds the full map and then
 * removes only those entries that are both null and listed there.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InternalTimingViewConfigPushPayloadCompleteBeaconEvent(
    val viewId: String,
    val viewType: String,
    val durationMs: Long,
    val crudAction: String,
    val didExecuteOptimistically: Boolean,
    val didShowColumns: Boolean?,
    val numVisibleRowsBefore: Long,
    val numVisibleRowsAfter: Long,
) : BeaconEventProperties {
    /**
     * Only didShowColumns is nullable and listed, so every other key always appears.
     */
    override val optionalFields = listOf("didShowColumns")
    override val canonicalEventName = "internal.timing.viewConfig.pushPayload.complete"
    override fun toMap(): Map<String, Any?> {
        val allFields = mapOf<String, Any?>(
        "viewId" to viewId,
        "viewType" to viewType,
        "durationMs" to durationMs,
        "crudAction" to crudAction,
        "didExecuteOptimistically" to didExecuteOptimistically,
        "didShowColumns" to didShowColumns,
        "numVisibleRowsBefore" to numVisibleRowsBefore,
        "numVisibleRowsAfter" to numVisibleRowsAfter,
    )
    // For example, didShowColumns = null yields seven entries while false yields all eight.
    // associate keeps the filtered order.
    return allFields.entries
        .filterNot { (key, value) -> value == null && optionalFields.contains(key) }
        .associate { (key, value) -> key to value }
    }
}
