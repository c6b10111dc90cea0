/*
 * Holds the properties of one pricing plan call-to-action event and turns them into a key-value
 * map through the beacon interface. toMap puts all seven properties in by name, then removes
 * optional entries that are null, so only loggedInState and clickedBillingPlanId are certain to
 * appear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPricingPlanCTAClickBeaconEvent(
    val isPricingV2: kotlin.Boolean?,
    val loggedInState: kotlin.String,
    val workspaceId: kotlin.String?,
    val numBillableCollaborators: kotlin.Long?,
    val currentBillingPlanId: kotlin.String?,
    val clickedBillingPlanId: kotlin.String,
    val isDowngradeMessagingEnabled: kotlin.Boolean?
) : BeaconEventProperties {
    /**
     * Lists exactly the five nullable properties, so no null can survive into the map.
     */
    override val optionalFields: kotlin.collections.List<kotlin.String> = listOf(
        "isPricingV2",
        "workspaceId",
        "numBillableCollaborators",
        "currentBillingPlanId",
        "isDowngradeMessagingEnabled",
    )

    override val canonicalEventName: kotlin.String = "billing.pricing.planCTA.click"
    override fun toMap(): Map<String, Any?> {
         val map = mapOf(
            "isPricingV2" to this.isPricingV2,
            "loggedInState" to this.loggedInState,
            "workspaceId" to this.workspaceId,
            "numBillableCollaborators" to this.numBillableCollaborators,
            "currentBillingPlanId" to this.currentBillingPlanId,
            "clickedBillingPlanId" to this.clickedBillingPlanId,
            "isDowngradeMessagingEnabled" to this.isDowngradeMessagingEnabled
        )
        // If all five optional values are null, the result holds just two keys, in the order they
        // were added.
        return map.mapNotNull {
            if (it.value == null && optionalFields.contains(it.key)) {
                return@mapNotNull null
            }
            it.key to it.value
        }.toMap()
    }

}
