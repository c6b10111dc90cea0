/*
 * Describes a pricing-page blocks-marketplace click in which only loggedInState is required. toMap
 * gathers every property into a map, then copies the entries across, skipping optional keys whose
 * value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingBlocksMarketplaceClickBeaconEvent(
  public val isSkpPlanFeatureGrid: Boolean?,
  public val loggedInState: String,
  public val workspaceId: String?,
  public val numBillableCollaborators: Long?,
  public val currentBillingPlanId: String?,
) : BeaconEventProperties {
  /**
   * These names must match toMap's keys exactly; a misspelled one would leave its null entry in
   * the result.
   */
  override val optionalFields: List<String> = listOf(
      "isSkpPlanFeatureGrid",
      "workspaceId",
      "numBillableCollaborators",
      "currentBillingPlanId",
  )

  override val canonicalEventName: String = "billing.pricing.blocks.marketplace.click"

  override fun toMap(): Map<String, Any?> = buildMap {
    val values = mapOf(
        "isSkpPlanFeatureGrid" to isSkpPlanFeatureGrid,
        "loggedInState" to loggedInState,
        "workspaceId" to workspaceId,
        "numBillableCollaborators" to numBillableCollaborators,
        "currentBillingPlanId" to currentBillingPlanId,
    )
    // Optional fields are left out when they have no value
    values.forEach { (key, value) ->
      if (value != null || key !in optionalFields) {
        // With only workspaceId null, four keys are put.
        put(key, value)
      }
    }
  }
}
