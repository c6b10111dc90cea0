/*
 * Packages a workspace pin addition as a data class whose toMap yields a single entry keyed
 * workspaceId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * [Workspace] Workspace Pin Added
 */
public data class WorkspacePinAddBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "workspace.pin.add"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "workspaceId" to workspaceId,
    )
}
