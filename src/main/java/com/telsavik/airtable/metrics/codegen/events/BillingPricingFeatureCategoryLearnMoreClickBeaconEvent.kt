/*
 * Describes a click on a pricing feature category's learn-more control as a beacon event. The
 * constructor takes its properties, canonicalEventName gives the event name, and toMap turns the
 * properties into a name-to-value map that leaves out any optional property left null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPricingFeatureCategoryLearnMoreClickBeaconEvent(
    val isSkpPlanFeatureGrid: Boolean?, // Optional
    val loggedInState: String,
    val workspaceId: String?, // Optional
    val numBillableCollaborators: Long?, // Optional
    val currentBillingPlanId: String?, // Optional
    val featureCategoryName: String,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf(
        "isSkpPlanFeatureGrid",
        "workspaceId",
        "numBillableCollaborators",
        "currentBillingPlanId"
    )

    override val canonicalEventName: String = "billing.pricing.featureCategory.learnMore.click"

    override fun toMap(): Map<String, Any?> {
        val allProps = mapOf(
            "isSkpPlanFeatureGrid" to isSkpPlanFeatureGrid,
            "loggedInState" to loggedInState,
            "workspaceId" to workspaceId,
            "numBillableCollaborators" to numBillableCollaborators,
            "currentBillingPlanId" to currentBillingPlanId,
            "featureCategoryName" to featureCategoryName
        )
        // An entry stays if its value is set or its key is not listed as optional. For example,
        // workspaceId = null drops that key, while loggedInState and featureCategoryName, being
        // non-null types, are always kept.
        return allProps.filter { it.value != null || !optionalFields.contains(it.key) }
    }
}
