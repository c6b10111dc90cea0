/*
 * Reports an error in the automatic creator-plan-to-trial change for one workspace, whose ID is
 * its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CreatorPlanAutoChangePlanToTrialErrorBeaconEvent(
    val workspaceId: String
) :
    BeaconEventProperties {
    override val canonicalEventName: String = "creatorPlan.autoChangePlanToTrial.error"

    /**
     * Returns a one-entry map.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
          "workspaceId" to this.workspaceId
        )
    }
}
