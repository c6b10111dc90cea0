/*
 * Packages a plan reactivation as a data class whose toMap gives three entries keyed by field
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * [Workspace] Workspace Reactivated the Plan
 */
public data class WorkspaceReactivatePlanBeaconEvent(
  val workspaceId: String,
  val billingPlanId: String,
  val originatingUserId: String,
) : BeaconEventProperties {
  /**
   * This is a getter rather than a constructor property, so data class equals and copy ignore it.
   */
  override val canonicalEventName: String
    get() = "workspace.reactivatePlan"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "workspaceId" to workspaceId,
      "billingPlanId" to billingPlanId,
      "originatingUserId" to originatingUserId,
    )
}
