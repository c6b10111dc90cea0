/*
 * Records the selection of a column as an automation step input, with four string identifiers and
 * two boolean flags mapped by toMap for BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepInputColumnSelectBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
    val isSyncedColumn: Boolean,
    val writesCellValues: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.step.input.column.select"

    /**
     * Booleans go into the map as Boolean values, not strings, and keys follow declaration order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "nodeId" to nodeId,
        "nodeType" to nodeType,
        "nodeTypeId" to nodeTypeId,
        "isSyncedColumn" to isSyncedColumn,
        "writesCellValues" to writesCellValues,
    )
}
