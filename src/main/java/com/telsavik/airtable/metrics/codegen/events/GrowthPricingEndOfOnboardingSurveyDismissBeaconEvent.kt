package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user dismisses the end of onboarding survey.
 *
 * @property workspaceId The ID of the current workspace.
 * @property usedProFeatures Airtable pro features that the user has used.
 * @property ref Referrer.
 */
public data class GrowthPricingEndOfOnboardingSurveyDismissBeaconEvent(
    public val workspaceId: String,
    public val usedProFeatures: List<String>,
    public val ref: String,
) : BeaconEventProperties {
    /**
     * Same prefix as the submit event; the two differ only in the final segment.
     */
    override val canonicalEventName: String = "growth.pricing.endOfOnboardingSurvey.dismiss"

    /**
     * usedProFeatures is passed as the list itself, so an empty list still appears under its key.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "usedProFeatures" to usedProFeatures,
        "ref" to ref,
    )
}
