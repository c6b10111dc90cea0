package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user submits the end of onboarding survey.
 *
 * @property workspaceId The ID of the current workspace.
 * @property usedProFeatures Airtable pro features that the user has used.
 * @property selectedOptions The options the user selected.
 * @property reason The optional free text explanation for the user's answer;
 *   omitted from [toMap] when null.
 * @property ref Referrer.
 */
public data class GrowthPricingEndOfOnboardingSurveySubmitBeaconEvent(
    public val workspaceId: String,
    public val usedProFeatures: List<String>,
    public val selectedOptions: List<String>,
    public val reason: String?,
    public val ref: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.pricing.endOfOnboardingSurvey.submit"

    /**
     * Only keys listed here may be dropped from the map, and only when their value is null.
     */
    override val optionalFields: List<String> = listOf("reason")

    /**
     * The filter keeps every non-null entry and every required key; with reason null the map holds
     * four keys, otherwise five.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "usedProFeatures" to usedProFeatures,
        "selectedOptions" to selectedOptions,
        "reason" to reason,
        "ref" to ref,
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
}
