/*
 * Describes a direct-to-paid signup click as a map of plan id, user id and signup method under a
 * fixed dotted event name; none of these fields can be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingDirectToPaidSignupClickBeaconEvent(
  val billingPlanId: String,
  val userId: String,
  val signupMethod: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.pricing.directToPaid.signup.click"

  override fun toMap(): Map<String, Any?> {
    val fieldMap = mapOf(
      "billingPlanId" to billingPlanId,
      "userId" to userId,
      "signupMethod" to signupMethod,
    )
    return fieldMap
  }
}
