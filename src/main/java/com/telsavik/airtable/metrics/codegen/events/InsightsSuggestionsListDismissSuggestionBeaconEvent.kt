/*
 * Holds the three strings reported when a suggestion is dismissed and, through
 * BeaconEventProperties, exposes them as a map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsSuggestionsListDismissSuggestionBeaconEvent(
    val insightsPaneOpenSource: String,
    val dedupeKey: String,
    val suggestionType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "insights.suggestions.list.dismissSuggestion"

    /**
     * Each map key is exactly the name of the property it carries.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "insightsPaneOpenSource" to insightsPaneOpenSource,
        "dedupeKey" to dedupeKey,
        "suggestionType" to suggestionType,
    )
}
