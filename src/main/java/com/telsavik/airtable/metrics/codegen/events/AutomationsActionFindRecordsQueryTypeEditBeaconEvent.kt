/*
 * Holds a workflow action id and query type, and returns both from toMap under keys matching the
 * property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsActionFindRecordsQueryTypeEditBeaconEvent(
    val workflowActionId: String,
    val queryType: String,
) : BeaconEventProperties {
    override fun toMap() = mapOf<String, Any?>(
        "workflowActionId" to workflowActionId,
        "queryType" to queryType,
    )

    /**
     * This is a fixed event name, the same for every instance.
     */
    override val canonicalEventName = "automations.action.findRecords.queryType.edit"
}
