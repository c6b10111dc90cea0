/*
 * Marks the closing of the installation manager and carries the workspace, application and billing
 * plan ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockBlockInstallationManagerCloseBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val billingPlanId: String,
) : BeaconEventProperties {
  /**
   * Only this name sets it apart from the open event, since both maps have the same shape.
   */
  override val canonicalEventName: String = "block.blockInstallationManager.close"
  
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "billingPlanId" to billingPlanId,
  )
}
