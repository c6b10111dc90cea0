/*
 * Beacon event for a checkout link click in the billing plan upsell dialog, reporting workspace,
 * dialog, plan and ref.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlanUpsellDialogCheckoutLinkClickBeaconEvent(
    val workspaceId: String,
    val dialogType: String,
    val dialogVariant: String?,
    val billingPlanId: String,
    val ref: String,
) : BeaconEventProperties {
    /**
     * Keys listed here are dropped from toMap when their value is null; any other key stays even
     * if null.
     */
    override val optionalFields = listOf("dialogVariant")

    override val canonicalEventName = "billing.billingPlanUpsellDialog.checkoutLink.click"

    /**
     * Example: dialogVariant = null gives a four-key map without it, while any non-null variant
     * keeps all five keys.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "workspaceId" to workspaceId,
            "dialogType" to dialogType,
            "dialogVariant" to dialogVariant,
            "billingPlanId" to billingPlanId,
            "ref" to ref,
        )
            .filter { it.value != null || !(optionalFields.contains(it.key)) }
    }
}
