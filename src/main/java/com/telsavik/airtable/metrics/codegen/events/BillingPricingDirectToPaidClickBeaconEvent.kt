/*
 * Describes a direct-to-paid click on the pricing page, exposing the clicked plan id under a fixed
 * dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingDirectToPaidClickBeaconEvent(
  val clickedBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.pricing.directToPaid.click"

  override fun toMap(): Map<String, Any?> {
    val fieldMap = mapOf(
      "clickedBillingPlanId" to clickedBillingPlanId,
    )
    // Returned without filtering because the one field cannot be null.
    return fieldMap
  }
}
