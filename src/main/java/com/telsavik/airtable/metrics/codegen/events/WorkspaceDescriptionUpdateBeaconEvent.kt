/*
 * Describes a workspace description update, sending the workspace ID as its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Trigger: When a Workspace description is updated.
 */
data class WorkspaceDescriptionUpdateBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "workspace.description.update"

  override fun toMap(): Map<String, Any> {
    // The description text itself is not included.
    return mapOf("workspaceId" to workspaceId)
  }
}
