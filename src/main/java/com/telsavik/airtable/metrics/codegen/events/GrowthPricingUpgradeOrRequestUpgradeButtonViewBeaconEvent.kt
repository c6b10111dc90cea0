/*
 * Records whether a user can upgrade, with a reference and an optional workspace, under a fixed
 * canonical event name that toMap pairs with a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingUpgradeOrRequestUpgradeButtonViewBeaconEvent(
    val userId: String,
    val canUpgrade: Boolean,
    val workspaceId: String?,
    val ref: String,
) : BeaconEventProperties {
  /**
   * Only a null workspaceId is removed, because it is the single optional field; the map then
   * holds just userId, canUpgrade and ref.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "userId" to userId,
      "canUpgrade" to canUpgrade,
      "workspaceId" to workspaceId,
      "ref" to ref,
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
  override val canonicalEventName: String = "growth.pricing.upgradeOrRequestUpgradeButton.view"
  override val optionalFields = listOf(
      "workspaceId",
  )
}
