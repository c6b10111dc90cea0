/*
 * Holds the downgrade confirmation back button click event, with four non-null string values each
 * keyed by its property name in toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingDowngradeConfirmationBackButtonClickBeaconEvent(
    val workspaceId: String,
    val currentBillingPlanId: String,
    val selectedBillingPlanId: String,
    val refUrlParam: String,
) : BeaconEventProperties {
    override fun toMap() = mapOf(
        "workspaceId" to workspaceId,
        "currentBillingPlanId" to currentBillingPlanId,
        "selectedBillingPlanId" to selectedBillingPlanId,
        "refUrlParam" to refUrlParam,
    )

    /**
     * toMap adds no key for the event name, so it is carried only by this property.
     */
    override val canonicalEventName = "growth.pricing.downgradeConfirmation.backButton.click"
}
