package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user closes the downgrade over user limits dialog.
 *
 * @property workspaceId The ID of the current workspace.
 * @property currentBillingPlanGrouping The current billing plan grouping.
 * @property selectedBillingPlanId The ID of the billing plan the user has
 *   selected.
 */
public data class GrowthPricingDowngradeOverUserLimitsDialogCloseBeaconEvent(
    public val workspaceId: String,
    public val currentBillingPlanGrouping: String,
    public val selectedBillingPlanId: String,
) : BeaconEventProperties {
    /**
     * The canonical name is the string that identifies this event; only the last segment differs
     * from the matching open event, so the two must stay paired.
     */
    override val canonicalEventName: String = "growth.pricing.downgradeOverUserLimitsDialog.close"

    /**
     * Map keys match the property names exactly; renaming a property without changing its key here
     * leaves the emitted key unchanged.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "currentBillingPlanGrouping" to currentBillingPlanGrouping,
        "selectedBillingPlanId" to selectedBillingPlanId,
    )
}
