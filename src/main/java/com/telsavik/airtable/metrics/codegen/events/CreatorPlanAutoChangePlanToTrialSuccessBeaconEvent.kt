/*
 * Reports a successful automatic creator-plan-to-trial change for one workspace.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CreatorPlanAutoChangePlanToTrialSuccessBeaconEvent(
    val workspaceId: String
) :
    BeaconEventProperties {
    override val canonicalEventName: String = "creatorPlan.autoChangePlanToTrial.success"

    /**
     * The map always holds exactly one entry, workspaceId.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
          "workspaceId" to this.workspaceId
        )
    }
}
