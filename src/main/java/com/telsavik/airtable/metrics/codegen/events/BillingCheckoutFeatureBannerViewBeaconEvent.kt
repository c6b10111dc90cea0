/*
 * Records a banner view during billing checkout as four required string properties, which toMap
 * exposes under keys that match the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingCheckoutFeatureBannerViewBeaconEvent(
  val currentBillingPlanId: String,
  val selectedBillingPlanId: String,
  val workspaceId: String,
  val refUrlParam: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.checkout.featureBanner.view"
  /**
   * No field is nullable and nothing is filtered, so the map always holds exactly four entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "workspaceId" to workspaceId,
    "refUrlParam" to refUrlParam
  )
}
