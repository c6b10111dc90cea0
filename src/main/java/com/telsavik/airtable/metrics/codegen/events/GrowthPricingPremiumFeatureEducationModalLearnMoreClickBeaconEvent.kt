/*
 * Holds the two non-null properties of a learn-more click beacon event and maps them by name under
 * a fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingPremiumFeatureEducationModalLearnMoreClickBeaconEvent(
    val ref: String,
    val billingPlanFeature: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.pricing.premiumFeatureEducationModal.learnMore.click"

    /**
     * The map is returned as built, without filtering, so both keys are always present.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "ref" to ref,
        "billingPlanFeature" to billingPlanFeature,
    )
}
