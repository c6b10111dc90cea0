/*
 * Holds the properties of a workspace chooser dismissal event and turns them into a key-value map
 * through the beacon interface; numberOfWorkspaces always appears, while currentBillingPlanId is
 * left out when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPricingWorkspaceChooserDismissBeaconEvent(
    val currentBillingPlanId: kotlin.String?,
    val numberOfWorkspaces: kotlin.Long
) : BeaconEventProperties {
    override val optionalFields: kotlin.collections.List<kotlin.String> = listOf(
        "currentBillingPlanId",
    )

    override val canonicalEventName: kotlin.String = "billing.pricing.workspaceChooser.dismiss"
    override fun toMap(): Map<String, Any?> {
         val map = mapOf(
            "currentBillingPlanId" to this.currentBillingPlanId,
            "numberOfWorkspaces" to this.numberOfWorkspaces
        )
        // A null currentBillingPlanId gives a one-key map, such as numberOfWorkspaces to 3.
        return map.mapNotNull {
            if (it.value == null && optionalFields.contains(it.key)) {
                return@mapNotNull null
            }
            it.key to it.value
        }.toMap()
    }

}
