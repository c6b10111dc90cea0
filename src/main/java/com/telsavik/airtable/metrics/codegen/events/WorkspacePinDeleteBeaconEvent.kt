/*
 * Packages a workspace pin removal as a data class; toMap returns one workspaceId entry, with no
 * optional fields to filter.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * [Workspace] Workspace Pin Deleted
 */
public data class WorkspacePinDeleteBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "workspace.pin.delete"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "workspaceId" to workspaceId,
    )
}
