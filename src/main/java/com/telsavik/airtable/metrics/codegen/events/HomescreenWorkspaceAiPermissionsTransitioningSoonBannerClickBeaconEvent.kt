package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * homescreen clicked a button in the workspace ai permissions transitioning soon banner
 */
data class HomescreenWorkspaceAiPermissionsTransitioningSoonBannerClickBeaconEvent(
  val workspaceIds: List<String>,
  val billingPlanIds: List<String>,
  val hasProOrPlusPlanWorkspace: Boolean?,
) : BeaconEventProperties {
  /**
   * Only names listed here may be dropped from the map; a null in any other field would still be
   * sent.
   */
  override val optionalFields: List<String> = listOf("hasProOrPlusPlanWorkspace")

  /**
   * The dismiss event uses the same banner prefix with a different final segment.
   */
  override val canonicalEventName: String = "homescreen.workspaceAiPermissionsTransitioningSoonBanner.click"

  // Optional fields are left out when they have no value
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceIds" to workspaceIds,
    "billingPlanIds" to billingPlanIds,
    "hasProOrPlusPlanWorkspace" to hasProOrPlusPlanWorkspace,
  ).filter { !(it.value == null) || !optionalFields.contains(it.key) }
}
