/*
 * Marks the opening of the installation manager with the same three ids as the close event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockBlockInstallationManagerOpenBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val billingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "block.blockInstallationManager.open"
  
  /**
   * Every value is a non-null String, which fits the Map<String, Any> return type.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "billingPlanId" to billingPlanId,
  )
}
