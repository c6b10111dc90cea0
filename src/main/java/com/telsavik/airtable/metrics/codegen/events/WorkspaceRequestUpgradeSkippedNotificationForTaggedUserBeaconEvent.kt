/*
 * Describes a notification skipped for a tagged user during an upgrade request. toMap maps four
 * properties and omits applicationId or workspaceId when they are null, since only those two are
 * listed in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceRequestUpgradeSkippedNotificationForTaggedUserBeaconEvent(
    val applicationId: String?,
    val workspaceId: String?,
    val upgradeRequestId: String,
    val skippedUserId: String,
) : BeaconEventProperties {
    override fun toMap(): Map<String, Any?> {
        // upgradeRequestId and skippedUserId are non-null types, so the filter always keeps them.
        val props = mapOf(
            "applicationId" to applicationId,
            "workspaceId" to workspaceId,
            "upgradeRequestId" to upgradeRequestId,
            "skippedUserId" to skippedUserId,
        )
            .filterNot { (k, v) -> v == null && k in optionalFields }
        return props
    }

    override val optionalFields: List<String> = listOf("applicationId", "workspaceId")

    override val canonicalEventName: String = "workspace.requestUpgrade.skippedNotificationForTaggedUser"
}
