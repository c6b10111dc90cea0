/*
 * Records a plan reactivation by enterprise account, billing plan and originating user, each
 * passed straight into the map that toMap returns.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Self-serve enterprise plan reactivation
 */
public data class BillingSelfServeEnterpriseReactivatePlanBeaconEvent(
  val enterpriseAccountId: String,
  val billingPlanId: String,
  val originatingUserId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.selfServeEnterprise.reactivatePlan"

  /**
   * mapOf keeps insertion order, so the keys iterate in the order listed.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "billingPlanId" to billingPlanId,
    "originatingUserId" to originatingUserId,
  )
}
