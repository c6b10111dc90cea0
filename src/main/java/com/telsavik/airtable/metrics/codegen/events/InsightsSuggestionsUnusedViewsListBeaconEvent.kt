/*
 * Represents the unused views list event; toMap returns its one string property as a single entry
 * keyed by its own name, under a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsSuggestionsUnusedViewsListBeaconEvent(
    val insightsPaneOpenSource: String,
) : BeaconEventProperties {
    override val canonicalEventName = "insights.suggestions.unusedViews.list"

    override fun toMap(): Map<String, Any> = mapOf(
        "insightsPaneOpenSource" to insightsPaneOpenSource,
    )
}
