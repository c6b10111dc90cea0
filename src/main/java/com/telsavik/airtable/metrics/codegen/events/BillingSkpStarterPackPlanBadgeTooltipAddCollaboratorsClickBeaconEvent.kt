/*
 * Holds one click event's two properties under a fixed event name and exposes them through toMap
 * as a string-keyed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingSkpStarterPackPlanBadgeTooltipAddCollaboratorsClickBeaconEvent(
  public val workspaceId: String,
  public val numBillableCollaborators: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.skpStarterPack.planBadgeTooltip.addCollaborators.click"

  /**
   * A new map is built on each call, and the collaborator count goes in as a Long value, not as a
   * string.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "numBillableCollaborators" to numBillableCollaborators,
  )
}
