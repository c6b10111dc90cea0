/*
 * Describes the workflows.list beacon event for a workspace and application; toMap returns both
 * identifiers unfiltered, and being non-nullable they are always present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkflowsListBeaconEvent(
    val workspaceId: String,
    val applicationId: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "workflows.list"

    override fun toMap(): Map<String, Any?> {
        val props = mapOf(
            "workspaceId" to workspaceId,
            "applicationId" to applicationId,
        )
        return props
    }

}
