/*
 * Holds the properties of a feature education modal dismiss beacon event, all non-null, and turns
 * them into a map under a fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingPremiumFeatureEducationModalDismissBeaconEvent(
    val ref: String,
    val billingPlanFeature: String,
    val numApplications: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.pricing.premiumFeatureEducationModal.dismiss"

    /**
     * The map is returned as built, with no filtering, so all three keys are always present.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "ref" to ref,
        "billingPlanFeature" to billingPlanFeature,
        "numApplications" to numApplications,
    )
}
