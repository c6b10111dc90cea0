/*
 * Carries four values for a deployed send-email action; toMap returns all of them under keys
 * identical to the property names, and canonicalEventName gives a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsActionSendEmailDeployBeaconEvent(
    val workflowActionId: String,
    val workflowNodeTypeId: String,
    val numRecordsRenderedAsGridFunctions: Long,
    val numRecordsRenderedAsListFunctions: Long,
) : BeaconEventProperties {
    /**
     * Both counts go into the map as Long values, unchanged.
     */
    override fun toMap() = mapOf<String, Any?>(
        "workflowActionId" to workflowActionId,
        "workflowNodeTypeId" to workflowNodeTypeId,
        "numRecordsRenderedAsGridFunctions" to numRecordsRenderedAsGridFunctions,
        "numRecordsRenderedAsListFunctions" to numRecordsRenderedAsListFunctions,
    )

    override val canonicalEventName = "automations.action.sendEmail.deploy"
}
