/*
 * Records a click on one workspace in the pricing workspace chooser as a BeaconEventProperties
 * value. toMap flattens the four properties into a string-keyed map and drops a null entry only
 * when its key is declared optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
* billing.pricing.workspaceChooser.workspace.click
 */
public data class BillingPricingWorkspaceChooserWorkspaceClickBeaconEvent(
  val currentBillingPlanId: String?,
  val workspaceId: String,
  val numberOfWorkspaces: Long,
  val isDowngradeMessagingEnabled: Boolean?,
) : BeaconEventProperties {
  /**
   * Names must match the toMap keys exactly. For example, currentBillingPlanId = null gives a
   * three-key map, while workspaceId and numberOfWorkspaces are kept whatever their value.
   */
  override val optionalFields: List<String> = listOf("currentBillingPlanId", "isDowngradeMessagingEnabled")
  /**
   * This is a body property, so data-class equality and copy ignore it.
   */
  override val canonicalEventName: String = "billing.pricing.workspaceChooser.workspace.click"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "currentBillingPlanId" to currentBillingPlanId,
    "workspaceId" to workspaceId,
    "numberOfWorkspaces" to numberOfWorkspaces,
    "isDowngradeMessagingEnabled" to isDowngradeMessagingEnabled
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
