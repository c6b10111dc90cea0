/*
 * Describes a creator plan post-invite modal close, with a required workspace ID and an optional
 * application ID.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CreatorPlanPostInviteModalCloseBeaconEvent(
    val workspaceId: String,
    val applicationId: String?
) :
    BeaconEventProperties {
    override val optionalFields: List<String> = listOf("applicationId")

    override val canonicalEventName: String = "creatorPlan.postInviteModal.close"

    /**
     * With applicationId null the result holds only workspaceId; with a value both keys appear.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out.
        return mapOf(
          "workspaceId" to this.workspaceId, "applicationId" to this.applicationId
        ).filter { it.value != null || !optionalFields.contains(it.key) }
    }
}
