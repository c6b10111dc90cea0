/*
 * Packages a pro retrial plan update as a data class with a two-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * [Workspace] Workspace Pro Retrial Updated the Plan
 */
public data class WorkspaceProRetrialUpdatePlanBeaconEvent(
  val workspaceId: String,
  val originatingUserId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "workspace.proRetrial.updatePlan"

  /**
   * Both fields are non-null, so unlike events with optional fields, no entry is ever dropped.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "workspaceId" to workspaceId,
      "originatingUserId" to originatingUserId,
    )
}
