/*
 * Has the same four properties as the upgrade-link click event but a different canonical name, so
 * the two can be told apart once they are mapped.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingWorkspaceSpaceLimitsNoticeViewBeaconEvent(
    val workspaceId: String,
    val workspaceUsageLevel: String,
    val currentPlanName: String?,
    val ref: String,
) : BeaconEventProperties {
  /**
   * The filter keeps a key unless its value is null and the key is optional, so only
   * currentPlanName can be missing from the result.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "workspaceUsageLevel" to workspaceUsageLevel,
      "currentPlanName" to currentPlanName,
      "ref" to ref,
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
  override val canonicalEventName: String = "growth.pricing.workspaceSpaceLimitsNotice.view"
  override val optionalFields = listOf(
      "currentPlanName",
  )
}
