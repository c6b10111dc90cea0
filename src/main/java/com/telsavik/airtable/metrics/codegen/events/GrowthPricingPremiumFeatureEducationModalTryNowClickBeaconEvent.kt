/*
 * Records a "try now" click in the premium-feature education modal as an event name plus a
 * property map; it carries an applicationId where the try-later event carries numApplications.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthPricingPremiumFeatureEducationModalTryNowClickBeaconEvent(
  public val ref: String,
  public val billingPlanFeature: String,
  public val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "growth.pricing.premiumFeatureEducationModal.tryNow.click"
  override fun toMap(): Map<String, Any?> = mapOf(
    "ref" to ref,
    "billingPlanFeature" to billingPlanFeature,
    "applicationId" to applicationId,
  )
}
