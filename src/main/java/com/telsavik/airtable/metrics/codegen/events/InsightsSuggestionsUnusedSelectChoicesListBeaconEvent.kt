/*
 * Represents the unused select choices list event; its only property, insightsPaneOpenSource,
 * becomes a one-entry map, and canonicalEventName is the same for every instance.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsSuggestionsUnusedSelectChoicesListBeaconEvent(
    val insightsPaneOpenSource: String,
) : BeaconEventProperties {
    override val canonicalEventName = "insights.suggestions.unusedSelectChoices.list"

    override fun toMap(): Map<String, Any> = mapOf(
        "insightsPaneOpenSource" to insightsPaneOpenSource,
    )
}
