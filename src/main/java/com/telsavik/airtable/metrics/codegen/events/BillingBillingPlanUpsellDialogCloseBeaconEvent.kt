/*
 * Beacon event for closing the billing plan upsell dialog, including whether the contact sales
 * footer was showing.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlanUpsellDialogCloseBeaconEvent(
    val workspaceId: String,
    val dialogType: String,
    val dialogVariant: String?,
    val ref: String,
    val isShowingContactSalesFooter: Boolean,
) : BeaconEventProperties {
    /**
     * Only dialogVariant may be left out of the payload, and only when its value is null.
     */
    override val optionalFields = listOf("dialogVariant")

    override val canonicalEventName = "billing.billingPlanUpsellDialog.close"

    /**
     * Example: with dialogVariant = null the map holds workspaceId, dialogType, ref and
     * isShowingContactSalesFooter, and a set variant adds a fifth key.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "workspaceId" to workspaceId,
            "dialogType" to dialogType,
            "dialogVariant" to dialogVariant,
            "ref" to ref,
            "isShowingContactSalesFooter" to isShowingContactSalesFooter,
        )
            .filter { it.value != null || !(optionalFields.contains(it.key)) }
    }
}
