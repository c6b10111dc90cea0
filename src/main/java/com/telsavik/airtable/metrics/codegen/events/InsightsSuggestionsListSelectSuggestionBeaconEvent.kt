/*
 * Holds the three strings reported when a suggestion is selected and, through
 * BeaconEventProperties, exposes them as a map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsSuggestionsListSelectSuggestionBeaconEvent(
    val dedupeKey: String,
    val suggestionType: String,
    val insightsPaneOpenSource: String,
) : BeaconEventProperties {
    override val canonicalEventName = "insights.suggestions.list.selectSuggestion"

    /**
     * mapOf keeps this key order when the map is iterated.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "dedupeKey" to dedupeKey,
        "suggestionType" to suggestionType,
        "insightsPaneOpenSource" to insightsPaneOpenSource,
    )
}
