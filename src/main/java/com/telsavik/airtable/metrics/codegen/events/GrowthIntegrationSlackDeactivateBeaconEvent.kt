/*
 * Carries the properties of the growth.integration.slack.deactivate event, and toMap turns them
 * into a key-value map that leaves out workspaceId, applicationId or viewId when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthIntegrationSlackDeactivateBeaconEvent(
    val integrationId: String,
    val userId: String,
    val workspaceId: String?,
    val applicationId: String?,
    val viewId: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("workspaceId", "applicationId", "viewId")
    override val canonicalEventName: String = "growth.integration.slack.deactivate"
    override fun toMap(): Map<String, Any?> {
        val allFields = mapOf(
            "integrationId" to integrationId,
            "userId" to userId,
            "workspaceId" to workspaceId,
            "applicationId" to applicationId,
            "viewId" to viewId,
        )
        // A null value is kept only if its key is not in optionalFields; every nullable key here
        // is listed, so no null reaches the map.
        return allFields.filter { (key, value) -> value != null || key !in optionalFields }
    }
}
