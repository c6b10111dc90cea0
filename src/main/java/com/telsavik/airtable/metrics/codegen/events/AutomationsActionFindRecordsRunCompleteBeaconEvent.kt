/*
 * Carries seven values for one run of a find-records action and returns them from toMap in
 * constructor order, keyed by property name, alongside a fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsActionFindRecordsRunCompleteBeaconEvent(
    val applicationId: String,
    val workflowId: String,
    val workflowActionId: String,
    val isTestExecution: Boolean,
    val queryType: String,
    val numRecordsFound: Long,
    val durationMs: Long,
) : BeaconEventProperties {
    /**
     * None of the seven fields is nullable, so every key is always present and nothing is filtered
     * out.
     */
    override fun toMap() = mapOf<String, Any?>(
        "applicationId" to applicationId,
        "workflowId" to workflowId,
        "workflowActionId" to workflowActionId,
        "isTestExecution" to isTestExecution,
        "queryType" to queryType,
        "numRecordsFound" to numRecordsFound,
        "durationMs" to durationMs,
    )

    override val canonicalEventName = "automations.action.findRecords.runComplete"
}
