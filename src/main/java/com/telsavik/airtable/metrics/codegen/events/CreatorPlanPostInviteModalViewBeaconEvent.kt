package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when creator plan post invite modal is viewed
 */
data class CreatorPlanPostInviteModalViewBeaconEvent(
    val workspaceId: String,
    val applicationId: String?
) : BeaconEventProperties {
    /**
     * applicationId is the only optional field, so a null applicationId is dropped from toMap
     * while workspaceId is always sent.
     */
    override val optionalFields: List<String> = listOf(
        "applicationId"
    )
    override val canonicalEventName = "creatorPlan.postInviteModal.view"

    /**
     * With applicationId null, the result is just the workspaceId entry; otherwise both keys are
     * present.
     */
    override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "workspaceId" to workspaceId,
            "applicationId" to applicationId
        )
        // Optional fields without a value are left out
        return map.filterValues { it != null || !optionalFields.contains(map.keys.elementAt(map.values.indexOf(it))) }
    }
}
