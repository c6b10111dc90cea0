package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Homescreen - Dismiss the workspace ai permissions transitioning soon banner
 */
data class HomescreenWorkspaceAiPermissionsTransitioningSoonBannerDismissBeaconEvent(
  val workspaceIds: List<String>,
  val billingPlanIds: List<String>,
  val hasProOrPlusPlanWorkspace: Boolean?,
) : BeaconEventProperties {
  /**
   * Must stay in step with the nullable field below; a key missing here is sent with a null value.
   */
  override val optionalFields: List<String> = listOf("hasProOrPlusPlanWorkspace")

  /**
   * Same payload as the click event; only this name's last segment differs.
   */
  override val canonicalEventName: String = "homescreen.workspaceAiPermissionsTransitioningSoonBanner.dismiss"

  // Optional fields are left out when they have no value
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceIds" to workspaceIds,
    "billingPlanIds" to billingPlanIds,
    "hasProOrPlusPlanWorkspace" to hasProOrPlusPlanWorkspace,
  ).filter { !(it.value == null) || !optionalFields.contains(it.key) }
}
