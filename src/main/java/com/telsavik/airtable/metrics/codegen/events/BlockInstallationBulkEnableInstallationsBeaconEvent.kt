/*
 * Holds the properties of a bulk enable event for block installations and turns them into a map
 * keyed by property name; no field is nullable, so every key is always present.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationBulkEnableInstallationsBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val billingPlanId: String,
  val enabledBlockInstallationIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.bulkEnableInstallations"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "billingPlanId" to billingPlanId,
    "enabledBlockInstallationIds" to enabledBlockInstallationIds,
  )
}
