package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the downgrade over user limits dialog is opened.
 *
 * @property workspaceId The ID of the current workspace.
 * @property currentBillingPlanGrouping The current billing plan grouping.
 * @property selectedBillingPlanId The ID of the billing plan the user has
 *   selected.
 */
public data class GrowthPricingDowngradeOverUserLimitsDialogOpenBeaconEvent(
    public val workspaceId: String,
    public val currentBillingPlanGrouping: String,
    public val selectedBillingPlanId: String,
) : BeaconEventProperties {
    /**
     * Shares its prefix with the close event, so the two names differ only in the final open or
     * close segment.
     */
    override val canonicalEventName: String = "growth.pricing.downgradeOverUserLimitsDialog.open"

    /**
     * All three values are non-null strings, so every key is always present in the map.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "currentBillingPlanGrouping" to currentBillingPlanGrouping,
        "selectedBillingPlanId" to selectedBillingPlanId,
    )
}
