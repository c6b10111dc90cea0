/*
 * Carries the workspace, its usage level, an optional current plan name and a reference for an
 * upgrade-link click, and exposes them as a map with a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingWorkspaceSpaceLimitsNoticeUpgradeLinkClickBeaconEvent(
    val workspaceId: String,
    val workspaceUsageLevel: String,
    val currentPlanName: String?,
    val ref: String,
) : BeaconEventProperties {
  /**
   * A null currentPlanName is left out because it is listed in optionalFields, which gives a
   * three-key map; the other values are non-null, so they are never filtered.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "workspaceUsageLevel" to workspaceUsageLevel,
      "currentPlanName" to currentPlanName,
      "ref" to ref,
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
  override val canonicalEventName: String = "growth.pricing.workspaceSpaceLimitsNotice.upgradeLink.click"
  override val optionalFields = listOf(
      "currentPlanName",
  )
}
